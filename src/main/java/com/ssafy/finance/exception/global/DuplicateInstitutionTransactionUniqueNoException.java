/*
 * Unchecked exception the global handler throws for response code H1007, keeping its message.
 */
package com.ssafy.finance.exception.global;

public class DuplicateInstitutionTransactionUniqueNoException extends RuntimeException {
    public DuplicateInstitutionTransactionUniqueNoException(String message) {
        super(message);
    }
}
