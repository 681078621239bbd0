/*
 * Records a deposit as a transaction number plus a date. The date is parsed by
 * CustomLocalDateDeserializer, and no time of day is kept.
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
public class DemandDepositAccountDepositResponse {
    /**
     * Boxed Long, so an absent number stays null rather than becoming zero.
     */
    private Long transactionUniqueNo;

    @JsonDeserialize(using = CustomLocalDateDeserializer.class)
    private LocalDate transactionDate;
}
