/*
 * Maps the memo API's account and transaction codes to the same exceptions the deposit handler
 * uses, and delegates every other code to the global handler, so each call throws.
 */
package com.ssafy.finance.exception.handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ssafy.finance.exception.account.AccountNotFoundException;
import com.ssafy.finance.exception.account.TransactionUniqueNoNotFoundException;
import com.ssafy.finance.response.ApiErrorResponse;

import org.springframework.stereotype.Component;

@Component
public class MemoApiExceptionHandler extends CustomResponseErrorHandler {

    private final GlobalApiExceptionHandler globalApiExceptionHandler;

    public MemoApiExceptionHandler(GlobalApiExceptionHandler globalApiExceptionHandler, ObjectMapper objectMapper) {
        super(objectMapper);
        this.globalApiExceptionHandler = globalApiExceptionHandler;
    }

    @Override
    void throwException(ApiErrorResponse errorResponse) {
        // Only A1003 and A1010 are handled locally; a code such as A1014, which the deposit
        // handler maps, falls to the global default and becomes RaiseUnexpectedException.
        switch (errorResponse.getResponseCode()) {
            case "A1003" -> throw new AccountNotFoundException(errorResponse.getResponseMessage());
            case "A1010" -> throw new TransactionUniqueNoNotFoundException(errorResponse.getResponseMessage());
            default -> globalApiExceptionHandler.throwException(errorResponse);
        }
    }
}
