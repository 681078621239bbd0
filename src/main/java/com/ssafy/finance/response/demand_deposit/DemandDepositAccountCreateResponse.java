/*
 * Holds the bank code and account number returned for a created account. With ignoreUnknown,
 * Jackson drops any other properties in the payload instead of failing on them.
 */
package com.ssafy.finance.response.demand_deposit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class DemandDepositAccountCreateResponse {
    private String bankCode;
    private String accountNo;
}
