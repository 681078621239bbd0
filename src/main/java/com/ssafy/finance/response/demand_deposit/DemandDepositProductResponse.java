package com.ssafy.finance.response.demand_deposit;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ssafy.finance.enums.AccountType;
import com.ssafy.finance.enums.AccountTypeCode;
import com.ssafy.finance.util.deserializer.AccountTypeCodeDeserializer;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Product entry of a demand deposit lookup. accountTypeCode arrives as a numeric code and is
 * mapped to the enum by AccountTypeCodeDeserializer; accountTypeName is the display name for that
 * code.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class DemandDepositProductResponse {

    // 상품 고유번호
    private String accountTypeUniqueNo;
    
    // 금융 기관 코드
    private String bankCode;

    // 금융 기관명
    private String bankName;

    // 상품 유형 코드
    @JsonDeserialize(using = AccountTypeCodeDeserializer.class)
    private AccountTypeCode accountTypeCode;

    // 상품 유형 명
    private String accountTypeName;     // "accountTypeCode"에 해당하는 계좌 이름

    // 상품명
    private String accountName;

    // 상품 설명
    private String accountDescription;

    // 계좌 유형
    private AccountType accountType;
}
