/*
 * Unchecked exception the deposit and memo handlers throw for code A1003.
 */
package com.ssafy.finance.exception.account;

public class AccountNotFoundException extends RuntimeException {

    public AccountNotFoundException(String message) {
        super(message);
    }
}
