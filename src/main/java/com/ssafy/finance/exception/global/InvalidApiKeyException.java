/*
 * Unchecked exception the global handler throws for response code H1008.
 */
package com.ssafy.finance.exception.global;

public class InvalidApiKeyException extends RuntimeException {
    public InvalidApiKeyException(String message) {
        super(message);
    }
}
