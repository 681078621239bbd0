/*
 * Unchecked exception that hands only a caller-supplied message up to RuntimeException.
 */
package com.ssafy.finance.exception.member;

public class MemberNotFoundException extends RuntimeException {
    public MemberNotFoundException(String message) {
        super(message);
    }
}
