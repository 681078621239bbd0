/*
 * Unchecked exception the global handler throws for response code G1003.
 */
package com.ssafy.finance.exception.global;

public class ApiServerRequestNotReceivedException extends RuntimeException {
    public ApiServerRequestNotReceivedException(String message) {
        super(message);
    }
}
