/*
 * Unchecked exception the global handler throws for response code H1001.
 */
package com.ssafy.finance.exception.global;

public class InvalidApiNameException extends RuntimeException {
    public InvalidApiNameException(String message) {
        super(message);
    }
}
