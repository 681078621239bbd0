/*
 * Enum of the two sort directions, ascending and descending.
 */
package com.ssafy.finance.enums;

public enum OrderByType {
    ASC,
    DESC
}
