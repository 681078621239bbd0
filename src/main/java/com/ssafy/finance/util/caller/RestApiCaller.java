/*
 * Sends a POST request with the given map as its body and maps the response to the requested type,
 * letting the injected error handler act on response statuses before the body is read.
 */
package com.ssafy.finance.util.caller;

import com.ssafy.finance.exception.handler.CustomResponseErrorHandler;

import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.springframework.web.client.RestClient;

@RequiredArgsConstructor
public class RestApiCaller {

    private final RestClient restClient;
    private final CustomResponseErrorHandler apiExceptionHandler;

    public <T> T postRequest(String url, Map<String, Object> body, Class<T> returnType) {
        return restClient.post()
            .uri(url)
            .body(body)
            .retrieve()
            .onStatus(apiExceptionHandler)
            .body(returnType);
    }

}
