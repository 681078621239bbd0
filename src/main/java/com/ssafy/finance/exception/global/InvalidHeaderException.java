/*
 * Unchecked exception the global handler throws for response code H1000.
 */
package com.ssafy.finance.exception.global;

public class InvalidHeaderException extends RuntimeException {
    public InvalidHeaderException(String message) {
        super(message);
    }
}
