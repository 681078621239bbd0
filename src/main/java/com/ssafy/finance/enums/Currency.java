/*
 * Enum of currencies whose only constant is KRW, carrying no data.
 */
package com.ssafy.finance.enums;

public enum Currency {
    KRW
}
