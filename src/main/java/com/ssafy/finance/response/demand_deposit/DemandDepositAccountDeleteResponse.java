/*
 * Holds a Status value, the account number, a refund account number and a balance as a boxed Long,
 * which stays null when the payload omits it.
 */
package com.ssafy.finance.response.demand_deposit;

import com.ssafy.finance.enums.Status;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class DemandDepositAccountDeleteResponse {
    private Status status;
    private String accountNo;
    private String refundAccountNo;
    private Long accountBalance;
}
