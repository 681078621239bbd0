/*
 * Holds the bank, account number, user name and currency for one account. It has getters only and
 * can be built empty or with every field at once.
 */
package com.ssafy.finance.response.demand_deposit;

import com.ssafy.finance.enums.Currency;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class DemandDepositAccountHolderResponse {
    private String bankCode;
    private String bankName;
    private String accountNo;
    private String userName;
    private Currency currency;
}
