/*
 * One entry in an account's transaction history. Date and time arrive as separate fields, each
 * with its own custom deserializer, so joining them into a moment is up to callers. The type is
 * turned into the TransactionType enum by TransactionTypeDeserializer, while its display name
 * stays a raw string.
 */
package com.ssafy.finance.response.demand_deposit;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ssafy.finance.enums.TransactionType;
import com.ssafy.finance.util.deserializer.CustomLocalDateDeserializer;
import com.ssafy.finance.util.deserializer.CustomLocalTimeDeserializer;
import com.ssafy.finance.util.deserializer.EmptyStringToNullDeserializer;
import com.ssafy.finance.util.deserializer.TransactionTypeDeserializer;

import java.time.LocalDate;
import java.time.LocalTime;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class DemandDepositAccountHistoryResponse {
    private Long transactionUniqueNo;

    @JsonDeserialize(using = CustomLocalDateDeserializer.class)
    private LocalDate transactionDate;

    @JsonDeserialize(using = CustomLocalTimeDeserializer.class)
    private LocalTime transactionTime;

    /**
     * transactionType and transactionTypeName are filled independently from the payload, so
     * nothing here keeps them consistent with each other.
     */
    @JsonDeserialize(using = TransactionTypeDeserializer.class)
    private TransactionType transactionType;
    private String transactionTypeName;

    /**
     * The counterpart account number, summary and memo all pass through
     * EmptyStringToNullDeserializer, so callers should handle null values for them.
     */
    @JsonDeserialize(using = EmptyStringToNullDeserializer.class)
    private String transactionAccountNo;

    /**
     * Both amounts are boxed Longs that stay null when absent. Nothing here checks that the amount
     * and the after-balance agree.
     */
    private Long transactionBalance;
    private Long transactionAfterBalance;

    @JsonDeserialize(using = EmptyStringToNullDeserializer.class)
    private String transactionSummary;

    @JsonDeserialize(using = EmptyStringToNullDeserializer.class)
    private String transactionMemo;
}
