/*
 * Full details of one demand-deposit account. The account type becomes the AccountTypeCode enum
 * through AccountTypeCodeDeserializer, while accountTypeName is kept as a raw string. The created,
 * expiry and last-transaction dates each go through CustomLocalDateDeserializer.
 */
package com.ssafy.finance.response.demand_deposit;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ssafy.finance.enums.AccountTypeCode;
import com.ssafy.finance.enums.Currency;
import com.ssafy.finance.util.deserializer.AccountTypeCodeDeserializer;
import com.ssafy.finance.util.deserializer.CustomLocalDateDeserializer;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class DemandDepositAccountResponse {
    private String bankCode;
    private String bankName;
    private String userName;
    private String accountNo;
    private String accountName;

    /**
     * The enum code and accountTypeName are mapped separately, so a mismatch between them in the
     * payload is carried through unchanged.
     */
    @JsonDeserialize(using = AccountTypeCodeDeserializer.class)
    private AccountTypeCode accountTypeCode;
    private String accountTypeName;

    @JsonDeserialize(using = CustomLocalDateDeserializer.class)
    private LocalDate accountCreatedDate;

    @JsonDeserialize(using = CustomLocalDateDeserializer.class)
    private LocalDate accountExpiryDate;

    /**
     * The two transfer limits and the balance are boxed Longs. A missing value stays null rather
     * than zero, and nothing here checks that the one-time limit is at or below the daily one.
     */
    private Long dailyTransferLimit;
    private Long oneTimeTransferLimit;
    private Long accountBalance;

    /**
     * Parsed by the same deserializer as the other two dates, with no time part.
     */
    @JsonDeserialize(using = CustomLocalDateDeserializer.class)
    private LocalDate lastTransactionDate;
    private Currency currency;
}
