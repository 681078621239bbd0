/*
 * Builds the request bodies sent to the external finance API, nesting a header map under a
 * "Header" key. The header holds the call name, the configured key and codes, the current date and
 * time, and a transaction number. The two public overloads differ only in whether a user key is
 * added to that header. The counter is shared by every call on this component instance, so
 * transaction numbers keep rising across requests until they wrap.
 */
package com.ssafy.finance.util.factory;

import com.ssafy.finance.config.FinanceConfig;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class RequestBodyFactory {

    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("HHmmss");
    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final FinanceConfig config;
    /**
     * Sequence for the trailing digits of each institution transaction number; AtomicInteger lets
     * concurrent requests draw distinct values.
     */
    private final AtomicInteger counter = new AtomicInteger();

    public Map<String, Object> createRequestBody(String callMethod) {
        return wrapBodyHeader(generateBodyHeader(callMethod));
    }

    /**
     * The user key goes inside the header map, beside the other header fields, not at the top
     * level of the body.
     */
    public Map<String, Object> createRequestBody(String callMethod, UUID userKey) {
        Map<String, Object> body = generateBodyHeader(callMethod);
        body.put("userKey", userKey);

        return wrapBodyHeader(body);
    }

    private Map<String, Object> generateBodyHeader(String callMethod) {
        Map<String, Object> body = new HashMap<>();
        // The time is read once and reused, so the date, the time and the transaction number all
        // agree even if the clock ticks while the body is built.
        LocalDateTime now = LocalDateTime.now();

        // The same call name fills both the API name and the service code.
        body.put("apiName", callMethod);
        body.put("apiServiceCode", callMethod);
        body.put("apiKey", config.getApiKey());                                           // apiKey
        body.put("transmissionDate", now.format(DATE_FORMATTER));         // YYYYMMDD
        body.put("transmissionTime", now.format(TIME_FORMATTER));         // HHmmss
        body.put("institutionCode", config.getInstitutionCode());                                 // 기관 코드
        body.put("fintechAppNo", config.getFintechAppNo());                                              // 핀테크 앱 코드
        body.put("institutionTransactionUniqueNo", generateInstitutionTransactionUniqueNo(now));   // 기관거래고유번호

        return body;
    }

    private String generateInstitutionTransactionUniqueNo(LocalDateTime now) {
        int value = counter.getAndIncrement();

        // Hands out values 0 through 99999: once 99999 is drawn, the counter returns to 0, so the
        // value never needs more than the six digits formatted below.
        if (value == 99999) { // 5자리수
            counter.set(0);
        }

        // Fourteen timestamp digits followed by the counter zero-padded to six; a counter value of
        // 42 yields the timestamp plus "000042", twenty characters in all.
        return String.format("%s%06d", now.format(DATE_TIME_FORMATTER), value);
    }

    private Map<String, Object> wrapBodyHeader(Map<String, Object> map) {
        Map<String, Object> body = new HashMap<>();
        body.put("Header", map);
        return body;
    }

}
