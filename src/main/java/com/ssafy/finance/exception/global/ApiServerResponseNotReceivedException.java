/*
 * Unchecked exception the global handler throws for response code G1004.
 */
package com.ssafy.finance.exception.global;

public class ApiServerResponseNotReceivedException extends RuntimeException {
    public ApiServerResponseNotReceivedException(String message) {
        super(message);
    }
}
