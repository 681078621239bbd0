/*
 * Unchecked exception the deposit handler throws for response code A1019.
 */
package com.ssafy.finance.exception.account;

public class ProductNotFoundException extends RuntimeException {
    public ProductNotFoundException(String message) {
        super(message);
    }
}
