/*
 * Checks that BankApiClient posts to the bank codes endpoint with the common Header and maps every
 * REC array element to a BankCodeResponse.
 */
package com.ssafy.finance.client;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.ssafy.finance.ApiClientTestSupport;
import com.ssafy.finance.response.bank.BankCodeResponse;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class BankApiClientTest extends ApiClientTestSupport {

    @Autowired
    private BankApiClient bankApiClient;

    @Test
    void searchCodesReadsEveryRecord() {
        expectCall("/api/v1/bank/codesSearch", "codesSearch")
            .andRespond(rec("""
                [{"bankCode": "004", "bankName": "국민은행"}, {"bankCode": "088", "bankName": "신한은행"}]"""));

        // containsExactly checks order as well as content, so a client that reordered, dropped or
        // duplicated entries would fail.
        assertThat(bankApiClient.searchCodes())
            .extracting(BankCodeResponse::getBankCode, BankCodeResponse::getBankName)
            .containsExactly(tuple("004", "국민은행"),
                tuple("088", "신한은행"));
    }
}
