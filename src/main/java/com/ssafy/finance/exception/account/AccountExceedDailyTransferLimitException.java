/*
 * Unchecked exception the deposit handler throws for response code A1017.
 */
package com.ssafy.finance.exception.account;

public class AccountExceedDailyTransferLimitException extends RuntimeException {
    public AccountExceedDailyTransferLimitException(String message) {
        super(message);
    }
}
