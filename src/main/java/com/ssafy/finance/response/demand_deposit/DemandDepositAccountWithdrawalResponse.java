/*
 * Records a withdrawal as a boxed transaction number, which is null when absent, and a date parsed
 * by CustomLocalDateDeserializer, with no time part.
 */
package com.ssafy.finance.response.demand_deposit;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ssafy.finance.util.deserializer.CustomLocalDateDeserializer;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class DemandDepositAccountWithdrawalResponse {
    private Long transactionUniqueNo;

    @JsonDeserialize(using = CustomLocalDateDeserializer.class)
    private LocalDate transactionDate;
}
