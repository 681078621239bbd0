/*
 * Unchecked exception the global handler throws for response code H1004.
 */
package com.ssafy.finance.exception.global;

public class InvalidInstitutionCodeException extends RuntimeException {
    public InvalidInstitutionCodeException(String message) {
        super(message);
    }
}
