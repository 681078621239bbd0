/*
 * Unchecked exception the global handler throws for response code E4004.
 */
package com.ssafy.finance.exception.global;

public class ApiKeyNotExistsException extends RuntimeException {

    public ApiKeyNotExistsException(String message) {
        super(message);
    }

}
