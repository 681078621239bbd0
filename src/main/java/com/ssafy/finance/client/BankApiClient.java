/*
 * Fetches the full list of bank codes from a remote finance API. The one public call builds its
 * URL from the shared base URL, the bank base path and an endpoint, and builds a request body from
 * a value extracted from that URL. It posts the body through a RestApiCaller tied to the bank
 * exception handler, then turns the raw map response into a list of BankCodeResponse records.
 */
package com.ssafy.finance.client;

import com.ssafy.finance.exception.handler.BankApiExceptionHandler;
import com.ssafy.finance.properties.ApiProperties;
import com.ssafy.finance.properties.BankApiProperties;
import com.ssafy.finance.response.bank.BankCodeResponse;
import com.ssafy.finance.util.UrlUtils;
import com.ssafy.finance.util.caller.RestApiCaller;
import com.ssafy.finance.util.extractor.RecordExtractor;
import com.ssafy.finance.util.factory.RequestBodyFactory;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.springframework.web.client.RestClient;

@Component
public class BankApiClient {
    /* 프로퍼티 */
    private final ApiProperties apiProperties;
    private final BankApiProperties bankApiProperties;

    /* 유틸 */
    private final RecordExtractor recordExtractor;
    private final RequestBodyFactory requestBodyFactory;
    private final RestApiCaller restApiCaller;

    public BankApiClient(
            ApiProperties apiProperties,
            BankApiProperties bankApiProperties,
            BankApiExceptionHandler apiExceptionHandler,
            RecordExtractor recordExtractor,
            RequestBodyFactory requestBodyFactory,
            RestClient restClient
    ) {
        this.apiProperties = apiProperties;
        this.bankApiProperties = bankApiProperties;
        this.recordExtractor = recordExtractor;
        this.requestBodyFactory = requestBodyFactory;
        // The client builds its own caller around the shared RestClient and pairs it with the bank
        // exception handler, so errors from bank calls are handled separately from the other
        // clients.
        this.restApiCaller = new RestApiCaller(restClient, apiExceptionHandler);
    }

    // 은행 코드 전체 조회
    public List<BankCodeResponse> searchCodes(){
        String url = generateUrl(bankApiProperties.getCodesSearch());
        // The body is derived from the built URL, so the URL must be resolved first; this call
        // adds no fields of its own.
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url));
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        return recordExtractor.extractToList(response, BankCodeResponse.class);
    }

    // 도메인 URL 생성
    private String generateUrl(String apiEndpoint) {
        return UrlUtils.build(apiProperties.getBaseUrl(), bankApiProperties.getBase(), apiEndpoint);
    }
}
