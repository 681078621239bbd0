/*
 * Receives the result of creating a transaction memo; JSON fields without a matching property are
 * skipped rather than failing the mapping.
 */
package com.ssafy.finance.response.member;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class MemoCreateResponse {
    private Long memoUniqueNo;
    private String accountNo;
    private Long transactionUniqueNo;
    private String transactionMemo;
}
