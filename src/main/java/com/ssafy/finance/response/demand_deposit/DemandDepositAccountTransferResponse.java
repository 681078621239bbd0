/*
 * Holds the result of a transfer: a transaction number, an account number, a date with no time, a
 * TransactionType, its raw display name and a counterpart account number. Each of the three
 * annotated fields uses a different custom deserializer.
 */
package com.ssafy.finance.response.demand_deposit;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ssafy.finance.enums.TransactionType;
import com.ssafy.finance.util.deserializer.CustomLocalDateDeserializer;
import com.ssafy.finance.util.deserializer.EmptyStringToNullDeserializer;
import com.ssafy.finance.util.deserializer.TransactionTypeDeserializer;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class DemandDepositAccountTransferResponse {
    private Long transactionUniqueNo;
    private String accountNo;

    @JsonDeserialize(using = CustomLocalDateDeserializer.class)
    private LocalDate transactionDate;

    /**
     * The enum comes from TransactionTypeDeserializer, but the name on the next field is copied
     * as-is, so the two can disagree.
     */
    @JsonDeserialize(using = TransactionTypeDeserializer.class)
    private TransactionType transactionType;
    private String transactionTypeName;

    /**
     * Passes through EmptyStringToNullDeserializer, like the matching field in the history entry.
     */
    @JsonDeserialize(using = EmptyStringToNullDeserializer.class)
    private String transactionAccountNo;
}
