/*
 * Turns error responses from the demand-deposit API into typed unchecked exceptions. The
 * ObjectMapper is passed up to CustomResponseErrorHandler, and throwException receives an
 * already-built ApiErrorResponse. Codes listed here map to account and bank exceptions, and all
 * others fall through to the shared GlobalApiExceptionHandler, so the global header, server and
 * key codes apply here too. The method throws for every input and never returns normally.
 */
package com.ssafy.finance.exception.handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ssafy.finance.exception.account.AccountExceedDailyTransferLimitException;
import com.ssafy.finance.exception.account.AccountExceedSingleTransferLimitException;
import com.ssafy.finance.exception.account.AccountInsufficientBalanceException;
import com.ssafy.finance.exception.account.AccountNotFoundException;
import com.ssafy.finance.exception.account.InvalidEndDateException;
import com.ssafy.finance.exception.account.InvalidStartDateException;
import com.ssafy.finance.exception.account.ProductNotFoundException;
import com.ssafy.finance.exception.account.TransactionUniqueNoNotFoundException;
import com.ssafy.finance.exception.bank.BankCodeNotFoundException;
import com.ssafy.finance.response.ApiErrorResponse;

import org.springframework.stereotype.Component;

@Component
public class DemandDepositApiExceptionHandler extends CustomResponseErrorHandler {

    /**
     * Shared fallback for codes this handler does not list, injected by Spring as a component.
     */
    private final GlobalApiExceptionHandler globalApiExceptionHandler;

    public DemandDepositApiExceptionHandler(GlobalApiExceptionHandler globalApiExceptionHandler, ObjectMapper objectMapper) {
        super(objectMapper);
        this.globalApiExceptionHandler = globalApiExceptionHandler;
    }

    @Override
    void throwException(ApiErrorResponse errorResponse) {
        // Each branch carries the server's message into the exception; a null response code would
        // make this String switch throw NullPointerException before any case is tried.
        switch (errorResponse.getResponseCode()) {
            case "A1001" -> throw new BankCodeNotFoundException(errorResponse.getResponseMessage());
            case "A1003" -> throw new AccountNotFoundException(errorResponse.getResponseMessage());
            case "A1004" -> throw new InvalidStartDateException(errorResponse.getResponseMessage());
            case "A1005" -> throw new InvalidEndDateException(errorResponse.getResponseMessage());
            case "A1010" -> throw new TransactionUniqueNoNotFoundException(errorResponse.getResponseMessage());
            case "A1014" -> throw new AccountInsufficientBalanceException(errorResponse.getResponseMessage());
            case "A1016" -> throw new AccountExceedSingleTransferLimitException(errorResponse.getResponseMessage());
            case "A1017" -> throw new AccountExceedDailyTransferLimitException(errorResponse.getResponseMessage());
            case "A1019" -> throw new ProductNotFoundException(errorResponse.getResponseMessage());
            // Delegating here means a code such as E4004 still becomes ApiKeyNotExistsException
            // instead of a generic error.
            default -> globalApiExceptionHandler.throwException(errorResponse);
        }
    }
}
