/*
 * Getter-only pair of bank code and bank name. It can be built empty or with both values at once.
 */
package com.ssafy.finance.response.bank;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class BankCodeResponse {
    private String bankCode;
    private String bankName;
}
