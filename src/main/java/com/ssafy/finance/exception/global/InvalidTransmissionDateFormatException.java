/*
 * Unchecked exception the global handler throws for response code H1002.
 */
package com.ssafy.finance.exception.global;

public class InvalidTransmissionDateFormatException extends RuntimeException {
    public InvalidTransmissionDateFormatException(String message) {
        super(message);
    }
}
