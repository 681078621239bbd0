/*
 * Checks that MemoApiClient posts a memo for one transaction, with the user's key in the Header,
 * and maps the REC reply to MemoCreateResponse.
 */
package com.ssafy.finance.client;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;

import com.ssafy.finance.ApiClientTestSupport;
import com.ssafy.finance.response.member.MemoCreateResponse;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MemoApiClientTest extends ApiClientTestSupport {

    @Autowired
    private MemoApiClient memoApiClient;

    @Test
    void createMemoSendsTransactionNumberAsString() {
        // The long transaction number 1234L must go out as the string "1234". The reply's numeric
        // memoUniqueNo is read back as the long 7.
        expectUserCall("/api/v1/memo/memoCreate", "memoCreate")
            .andExpect(jsonPath("$.accountNo").value("0041234567890123"))
            .andExpect(jsonPath("$.transactionUniqueNo").value("1234"))
            .andExpect(jsonPath("$.transactionMemo").value("점심"))
            .andRespond(rec("""
                {"memoUniqueNo": 7, "accountNo": "0041234567890123", "transactionUniqueNo": 1234,
                 "transactionMemo": "점심", "created": "20261216"}"""));

        // The arguments are user key, account number, transaction number and memo text, in that
        // order.
        MemoCreateResponse memo = memoApiClient.createMemo(USER_KEY, "0041234567890123", 1234L, "점심");

        assertThat(memo.getMemoUniqueNo()).isEqualTo(7L);
        assertThat(memo.getTransactionMemo()).isEqualTo("점심");
    }
}
