/*
 * Enum pairing each account type with an integer code, with reverse lookup through fromCode.
 */
package com.ssafy.finance.enums;

import lombok.Getter;

@Getter
public enum AccountTypeCode {
    DEMAND_DEPOSIT(1),
    DEPOSIT(2),
    SAVINGS(3),
    LOAN(4);

    private final int code;

    AccountTypeCode(int code) {
        this.code = code;
    }

    /**
     * Scans the constants in order, so fromCode(3) gives SAVINGS; an unmatched code such as 5
     * throws IllegalArgumentException with no message.
     */
    public static AccountTypeCode fromCode(int code) {
        for (AccountTypeCode type : AccountTypeCode.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        throw new IllegalArgumentException();
    }
}
