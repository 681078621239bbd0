/*
 * Enum with two constants, domestic or overseas, carrying no extra data.
 */
package com.ssafy.finance.enums;

public enum AccountType {
    DOMESTIC,
    OVERSEAS
}
