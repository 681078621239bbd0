/*
 * Unchecked exception that hands only a caller-supplied message up to RuntimeException.
 */
package com.ssafy.finance.exception.member;

public class MemberAlreadyExistsException extends RuntimeException {
    public MemberAlreadyExistsException(String message) {
        super(message);
    }
}
