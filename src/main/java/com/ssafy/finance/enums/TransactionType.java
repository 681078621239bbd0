/*
 * Enum pairing each transaction kind with an integer code and a one-letter abbreviation, with
 * reverse lookup by code.
 */
package com.ssafy.finance.enums;

import lombok.Getter;

@Getter
public enum TransactionType {
    DEPOSIT(1, "M"),
    WITHDRAWAL(2, "D"),
    ALL(3, "A");

    private final int code;
    private final String abbreviation;

    TransactionType(int code, String abbreviation) {
        this.code = code;
        this.abbreviation = abbreviation;
    }

    /**
     * Matches on the integer code only, so fromCode(2) gives WITHDRAWAL; an unknown code throws
     * IllegalArgumentException.
     */
    public static TransactionType fromCode(int code) {
        for (TransactionType type : TransactionType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        throw new IllegalArgumentException();
    }
}
