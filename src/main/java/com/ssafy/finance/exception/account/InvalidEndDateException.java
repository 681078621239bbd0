/*
 * Unchecked exception the deposit handler throws for response code A1005.
 */
package com.ssafy.finance.exception.account;

public class InvalidEndDateException extends RuntimeException {
    public InvalidEndDateException(String message) {
        super(message);
    }
}
