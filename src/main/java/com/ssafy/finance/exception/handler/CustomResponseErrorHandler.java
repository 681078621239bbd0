/*
 * Base class for the per-client error handlers. Any 4xx or 5xx status counts as an error. The body
 * is read into ApiErrorResponse with the injected ObjectMapper, and the subclass's throwException
 * turns the code into a typed exception. RestClient calls hasError first and calls handleError
 * only when it returns true.
 */
package com.ssafy.finance.exception.handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ssafy.finance.response.ApiErrorResponse;

import java.io.IOException;
import java.net.URI;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpMethod;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.ResponseErrorHandler;

/**
 * Reads an error reply (4xx, 5xx) into ApiErrorResponse and hands it to the subclass, which
 * throws the exception its code maps to.
 */
@RequiredArgsConstructor
public abstract class CustomResponseErrorHandler implements ResponseErrorHandler {

    private final ObjectMapper objectMapper;

    @Override
    public boolean hasError(ClientHttpResponse response) throws IOException {
        return response.getStatusCode().isError();
    }

    /**
     * If the body isn't JSON that fits ApiErrorResponse, readValue's IOException escapes here
     * instead of a mapped exception.
     */
    @Override
    public void handleError(URI url, HttpMethod method, ClientHttpResponse response) throws IOException {
        // 에러 응답 본문: {"responseCode": "...", "responseMessage": "..."}
        throwException(objectMapper.readValue(response.getBody(), ApiErrorResponse.class));
    }

    /**
     * Package-private, so only handlers in this package can implement it. handleError does nothing
     * after this call, so implementations are meant to throw.
     */
    abstract void throwException(ApiErrorResponse errorResponse);
}
