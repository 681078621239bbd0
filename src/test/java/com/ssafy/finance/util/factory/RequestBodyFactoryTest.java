/*
 * Checks the Header that RequestBodyFactory builds. Common fields come from the test properties
 * and the API name, and userKey appears only when a key is passed. institutionTransactionUniqueNo
 * begins with the transmission date and time and differs between calls.
 */
package com.ssafy.finance.util.factory;

import static org.assertj.core.api.Assertions.assertThat;

import com.ssafy.finance.ApiClientTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RequestBodyFactoryTest extends ApiClientTestSupport {

    @Autowired
    private RequestBodyFactory requestBodyFactory;

    @Test
    @SuppressWarnings("unchecked")
    void headerHoldsCommonFieldsFromOneTimestampAndAFreshUniqueNumber() {
        // apiServiceCode is set to the same value as apiName, and userKey is stored as the UUID
        // itself, not as text.
        Map<String, Object> first = (Map<String, Object>) requestBodyFactory.createRequestBody("accountSearch", USER_KEY)
            .get("Header");
        // The overload without a key leaves userKey out of the Header entirely instead of setting
        // it to null.
        Map<String, Object> second = (Map<String, Object>) requestBodyFactory.createRequestBody("accountSearch")
            .get("Header");

        assertThat(first).containsEntry("apiName", "accountSearch").containsEntry("apiServiceCode", "accountSearch")
            .containsEntry("apiKey", "test-api-key").containsEntry("institutionCode", "00100")
            .containsEntry("fintechAppNo", "001").containsEntry("userKey", USER_KEY);
        String uniqueNo = (String) first.get("institutionTransactionUniqueNo");
        // The unique number is 20 digits and begins with transmissionDate followed by
        // transmissionTime, so all three fields come from the same clock reading.
        assertThat(uniqueNo).hasSize(20).containsOnlyDigits()
            .startsWith((String) first.get("transmissionDate") + first.get("transmissionTime"));
        assertThat(second).doesNotContainKey("userKey");
        // The test requires different unique numbers from two back-to-back calls with the same API
        // name.
        assertThat(second.get("institutionTransactionUniqueNo")).isNotEqualTo(uniqueNo);
    }
}
