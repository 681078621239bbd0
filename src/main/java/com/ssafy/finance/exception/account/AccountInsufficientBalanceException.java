/*
 * Unchecked exception the deposit handler throws for response code A1014.
 */
package com.ssafy.finance.exception.account;

public class AccountInsufficientBalanceException extends RuntimeException {
    public AccountInsufficientBalanceException(String message) {
        super(message);
    }
}
