/*
 * Enum of two states, open or closed, with no attached data.
 */
package com.ssafy.finance.enums;

public enum Status {
    OPEN,
    CLOSED
}
