/*
 * Unchecked exception the deposit handler throws for response code A1001.
 */
package com.ssafy.finance.exception.bank;

public class BankCodeNotFoundException extends RuntimeException {
    public BankCodeNotFoundException(String message) {
        super(message);
    }
}
