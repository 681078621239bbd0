/*
 * Unchecked exception the global handler throws for response code H1006.
 */
package com.ssafy.finance.exception.global;

public class InvalidApiServiceCodeException extends RuntimeException {
    public InvalidApiServiceCodeException(String message) {
        super(message);
    }
}
