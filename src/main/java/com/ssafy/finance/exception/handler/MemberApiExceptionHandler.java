/*
 * Maps the member API's two member codes to member exceptions and hands every other error response
 * to the global handler, so each call ends in an exception.
 */
package com.ssafy.finance.exception.handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ssafy.finance.exception.member.MemberAlreadyExistsException;
import com.ssafy.finance.exception.member.MemberNotFoundException;
import com.ssafy.finance.response.ApiErrorResponse;

import org.springframework.stereotype.Component;

@Component
public class MemberApiExceptionHandler extends CustomResponseErrorHandler {

    private final GlobalApiExceptionHandler globalApiExceptionHandler;

    public MemberApiExceptionHandler(GlobalApiExceptionHandler globalApiExceptionHandler, ObjectMapper objectMapper) {
        super(objectMapper);
        this.globalApiExceptionHandler = globalApiExceptionHandler;
    }

    @Override
    void throwException(ApiErrorResponse errorResponse) {
        switch (errorResponse.getResponseCode()) {
            // E4002 and E4003 are checked here first; E4004 is not listed, so it reaches the
            // global handler and becomes ApiKeyNotExistsException.
            case "E4002" -> throw new MemberAlreadyExistsException(errorResponse.getResponseMessage());
            case "E4003" -> throw new MemberNotFoundException(errorResponse.getResponseMessage());
            default -> globalApiExceptionHandler.throwException(errorResponse);
        }
    }
}
