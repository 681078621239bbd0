/*
 * Unchecked exception the deposit handler throws for response code A1016.
 */
package com.ssafy.finance.exception.account;

public class AccountExceedSingleTransferLimitException extends RuntimeException {
    public AccountExceedSingleTransferLimitException(String message) {
        super(message);
    }
}
