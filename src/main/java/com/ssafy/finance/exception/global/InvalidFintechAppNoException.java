/*
 * Unchecked exception the global handler throws for response code H1005.
 */
package com.ssafy.finance.exception.global;

public class InvalidFintechAppNoException extends RuntimeException {
    public InvalidFintechAppNoException(String message) {
        super(message);
    }
}
