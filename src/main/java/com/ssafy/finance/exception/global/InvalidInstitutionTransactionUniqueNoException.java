/*
 * Unchecked exception the global handler throws for response code H1010, keeping its message.
 */
package com.ssafy.finance.exception.global;

public class InvalidInstitutionTransactionUniqueNoException extends RuntimeException {
    public InvalidInstitutionTransactionUniqueNoException(String message) {
        super(message);
    }
}
