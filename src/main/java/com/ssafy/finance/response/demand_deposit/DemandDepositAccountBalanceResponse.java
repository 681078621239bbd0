/*
 * Balance snapshot for one account: bank code, account number, a Long balance, three dates and a
 * currency. Jackson fills the private fields of these getter-only DTOs through the no-args
 * constructor, using each field's getter to find the property.
 */
package com.ssafy.finance.response.demand_deposit;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ssafy.finance.enums.Currency;
import com.ssafy.finance.util.deserializer.CustomLocalDateDeserializer;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
 public class DemandDepositAccountBalanceResponse {
    private String bankCode;
    private String accountNo;
    /**
     * Boxed Long, so a balance missing from the payload stays null rather than becoming zero.
     */
    private Long accountBalance;

    /**
     * All three date fields are parsed by CustomLocalDateDeserializer rather than Jackson's
     * default LocalDate handling, so they accept whatever format that deserializer reads.
     */
    @JsonDeserialize(using = CustomLocalDateDeserializer.class)
    private LocalDate accountCreatedDate;

    @JsonDeserialize(using = CustomLocalDateDeserializer.class)
    private LocalDate accountExpiryDate;

    @JsonDeserialize(using = CustomLocalDateDeserializer.class)
    private LocalDate lastTransactionDate;
    private Currency currency;
}
