/*
 * Unchecked exception the global handler throws for response code G1002.
 */
package com.ssafy.finance.exception.global;

public class ApiServerMaintenanceException extends RuntimeException {
    public ApiServerMaintenanceException(String message) {
        super(message);
    }
}
