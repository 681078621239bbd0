/*
 * Unchecked exception the global handler throws for any unlisted response code.
 */
package com.ssafy.finance.exception.global;

public class RaiseUnexpectedException extends RuntimeException {
    public RaiseUnexpectedException(String message) {
        super(message);
    }
}
