/*
 * Registers and looks up users on the remote finance API by user id. Both calls build a URL from
 * the shared base URL, the member base path and an endpoint. They post a body that holds only the
 * configured API key and the user id, instead of a body from RequestBodyFactory. The response is
 * deserialized directly into MemberResponse instead of going through RecordExtractor.
 */
package com.ssafy.finance.client;

import com.ssafy.finance.config.FinanceConfig;
import com.ssafy.finance.exception.handler.MemberApiExceptionHandler;
import com.ssafy.finance.properties.ApiProperties;
import com.ssafy.finance.properties.MemberApiProperties;
import com.ssafy.finance.response.member.MemberResponse;
import com.ssafy.finance.util.UrlUtils;
import com.ssafy.finance.util.caller.RestApiCaller;

import java.util.Map;

import org.springframework.stereotype.Component;
import org.springframework.web.client.RestClient;

@Component
public class MemberApiClient {
    /* 설정 */
    private final FinanceConfig financeConfig;

    /* 프로퍼티 */
    private final ApiProperties apiProperties;
    private final MemberApiProperties memberApiProperties;

    /* 유틸 */
    private final RestApiCaller restApiCaller;

    public MemberApiClient(
            FinanceConfig financeConfig,
            ApiProperties apiProperties,
            MemberApiProperties memberApiProperties,
            MemberApiExceptionHandler apiExceptionHandler,
            RestClient restClient
    ){
        this.financeConfig = financeConfig;
        this.apiProperties = apiProperties;
        this.memberApiProperties = memberApiProperties;
        // Pairs the shared RestClient with the member exception handler, so member call failures
        // are handled apart from the other clients.
        this.restApiCaller = new RestApiCaller(restClient, apiExceptionHandler);
    }

    public MemberResponse createMember(String userId) {
        String url = generateUrl(memberApiProperties.getCreate());
        // Map.of gives an immutable two-entry body and throws NullPointerException if the API key
        // or userId is null, so a missing id fails before any request is made.
        Map<String, Object> body = Map.of("apiKey", financeConfig.getApiKey(), "userId", userId);
        return restApiCaller.postRequest(url, body, MemberResponse.class);
    }

    public MemberResponse searchMember(String userId) {
        String url = generateUrl(memberApiProperties.getSearch());
        // Same body as registration; only the endpoint chosen through memberApiProperties differs.
        Map<String, Object> body = Map.of("apiKey", financeConfig.getApiKey(), "userId", userId);
        return restApiCaller.postRequest(url, body, MemberResponse.class);
    }

    // 도메인 URL 생성
    private String generateUrl(String apiEndpoint) {
        return UrlUtils.build(apiProperties.getBaseUrl(), memberApiProperties.getBase(), apiEndpoint);
    }
}
