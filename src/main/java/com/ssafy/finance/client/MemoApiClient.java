/*
 * Attaches a memo to one demand-deposit transaction through the remote finance API. The URL comes
 * from the shared base URL, the memo base path and the create endpoint. The body starts from
 * RequestBodyFactory, using a value extracted from that URL and the user key. It then gets the
 * account number, transaction number and memo text, and is posted through a RestApiCaller bound to
 * the memo exception handler.
 */
package com.ssafy.finance.client;

import com.ssafy.finance.exception.handler.MemoApiExceptionHandler;
import com.ssafy.finance.properties.ApiProperties;
import com.ssafy.finance.properties.MemoApiProperties;
import com.ssafy.finance.response.member.MemoCreateResponse;
import com.ssafy.finance.util.UrlUtils;
import com.ssafy.finance.util.caller.RestApiCaller;
import com.ssafy.finance.util.extractor.RecordExtractor;
import com.ssafy.finance.util.factory.RequestBodyFactory;

import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Component;
import org.springframework.web.client.RestClient;

@Component
public class MemoApiClient {
    /* 프로퍼티 */
    private final ApiProperties apiProperties;
    private final MemoApiProperties memoApiProperties;

    /* 유틸 */
    private final RecordExtractor recordExtractor;
    private final RequestBodyFactory requestBodyFactory;
    private final RestApiCaller restApiCaller;

    public MemoApiClient(
            ApiProperties apiProperties,
            MemoApiProperties memoApiProperties,
            MemoApiExceptionHandler apiExceptionHandler,
            RecordExtractor recordExtractor,
            RequestBodyFactory requestBodyFactory,
            RestClient restClient
    ) {
        this.apiProperties = apiProperties;
        this.memoApiProperties = memoApiProperties;
        this.recordExtractor = recordExtractor;
        this.requestBodyFactory = requestBodyFactory;
        this.restApiCaller = new RestApiCaller(restClient, apiExceptionHandler);
    }

    public MemoCreateResponse createMemo(UUID userKey, String accountNo, long transactionUniqueNo, String transactionMemo) {
        String url = generateUrl(memoApiProperties.getCreate());
        // The URL must be resolved before this line, since the factory takes a value extracted
        // from it; the returned map must also accept further puts.
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url), userKey);
        body.put("accountNo", accountNo);
        // The transaction number is sent as a decimal string, so 1024 becomes "1024", the same way
        // the demand-deposit single-history lookup sends this field.
        body.put("transactionUniqueNo", String.valueOf(transactionUniqueNo));
        body.put("transactionMemo", transactionMemo);
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        // RecordExtractor reduces the raw map response to one MemoCreateResponse record.
        return recordExtractor.extractToObject(response, MemoCreateResponse.class);
    }

    // 도메인 URL 생성
    private String generateUrl(String apiEndpoint) {
        return UrlUtils.build(apiProperties.getBaseUrl(), memoApiProperties.getBase(), apiEndpoint);
    }
}
