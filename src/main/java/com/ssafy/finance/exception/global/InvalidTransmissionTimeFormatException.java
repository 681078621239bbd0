/*
 * Unchecked exception the global handler throws for response code H1003.
 */
package com.ssafy.finance.exception.global;

public class InvalidTransmissionTimeFormatException extends RuntimeException {
    public InvalidTransmissionTimeFormatException(String message) {
        super(message);
    }
}
