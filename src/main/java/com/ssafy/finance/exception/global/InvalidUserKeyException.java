/*
 * Unchecked exception the global handler throws for response code H1009.
 */
package com.ssafy.finance.exception.global;

public class InvalidUserKeyException extends RuntimeException {
    public InvalidUserKeyException(String message) {
        super(message);
    }
}
