/*
 * Unchecked exception the global handler throws for response code G1001.
 */
package com.ssafy.finance.exception.global;

public class ApiServerErrorException extends RuntimeException {
    public ApiServerErrorException(String message) {
        super(message);
    }
}
