/*
 * Error handler for the bank API that has no codes of its own and passes every error response to
 * the global handler, which throws the matching exception.
 */
package com.ssafy.finance.exception.handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ssafy.finance.response.ApiErrorResponse;

import org.springframework.stereotype.Component;

@Component
public class BankApiExceptionHandler extends CustomResponseErrorHandler {

    private final GlobalApiExceptionHandler globalApiExceptionHandler;

    public BankApiExceptionHandler(GlobalApiExceptionHandler globalApiExceptionHandler, ObjectMapper objectMapper) {
        super(objectMapper);
        this.globalApiExceptionHandler = globalApiExceptionHandler;
    }

    @Override
    void throwException(ApiErrorResponse errorResponse) {
        // Because the global handler throws on every code, this method never returns normally.
        switch (errorResponse.getResponseCode()) {
            // 은행 API 전용 에러 코드 없음
            default -> globalApiExceptionHandler.throwException(errorResponse);
        }
    }
}
