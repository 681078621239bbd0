/*
 * Unchecked exception the deposit handler throws for response code A1004.
 */
package com.ssafy.finance.exception.account;

public class InvalidStartDateException extends RuntimeException {
    public InvalidStartDateException(String message) {
        super(message);
    }
}
