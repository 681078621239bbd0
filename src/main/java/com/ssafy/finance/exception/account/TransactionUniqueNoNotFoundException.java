/*
 * Unchecked exception the deposit and memo handlers throw for code A1010.
 */
package com.ssafy.finance.exception.account;

public class TransactionUniqueNoNotFoundException extends RuntimeException {
    public TransactionUniqueNoNotFoundException(String message) {
        super(message);
    }
}
