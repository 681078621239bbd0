/*
 * Wraps the demand-deposit endpoints of a remote finance API, covering product and account
 * operations, money movement and transaction history. Every public method follows one sequence. It
 * resolves the URL through generateUrl and asks RequestBodyFactory for a base body, passing a
 * value extracted from that URL and also the user key on account-level calls. It then adds the
 * call's own fields, posts the body through a RestApiCaller bound to the demand-deposit exception
 * handler, and maps the raw response through RecordExtractor into one record or a list. Because
 * fields are put into the body after it is created, the factory must return a writable map.
 */
package com.ssafy.finance.client;

import com.ssafy.finance.enums.OrderByType;
import com.ssafy.finance.enums.TransactionType;
import com.ssafy.finance.exception.handler.DemandDepositApiExceptionHandler;
import com.ssafy.finance.properties.ApiProperties;
import com.ssafy.finance.properties.DemandDepositApiProperties;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountBalanceResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountCreateResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountDeleteResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountDepositResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountHistoriesResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountHistoryResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountHolderResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountTransferResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountWithdrawalResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositProductResponse;
import com.ssafy.finance.util.UrlUtils;
import com.ssafy.finance.util.caller.RestApiCaller;
import com.ssafy.finance.util.extractor.RecordExtractor;
import com.ssafy.finance.util.factory.RequestBodyFactory;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Component;
import org.springframework.web.client.RestClient;

@Component
public class DemandDepositApiClient {
    /* 포멧 */
    private final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd");

    /* 프로퍼티 */
    private final ApiProperties apiProperties;
    private final DemandDepositApiProperties demandDepositApiProperties;

    /* 유틸 */
    private final RecordExtractor recordExtractor;
    private final RequestBodyFactory requestBodyFactory;
    private final RestApiCaller restApiCaller;

    public DemandDepositApiClient(
            ApiProperties apiProperties,
            DemandDepositApiProperties demandDepositApiProperties,
            DemandDepositApiExceptionHandler apiExceptionHandler,
            RecordExtractor recordExtractor,
            RequestBodyFactory requestBodyFactory,
            RestClient restClient
    ) {
        this.apiProperties = apiProperties;
        this.demandDepositApiProperties = demandDepositApiProperties;
        this.recordExtractor = recordExtractor;
        this.requestBodyFactory = requestBodyFactory;
        // The client gets its own caller, pairing the shared RestClient with the demand-deposit
        // exception handler, so failures from these endpoints go through that handler rather than
        // another client's.
        this.restApiCaller = new RestApiCaller(restClient, apiExceptionHandler);
    }

    // 수시입출금 상품 생성
    public DemandDepositProductResponse createProduct(String bankCode, String accountName, String accountDescription) {
        String url = generateUrl(demandDepositApiProperties.getProductCreate());
        // Product calls use the factory overload without a user key. The three product fields are
        // added after the base body is built, so they sit alongside whatever fields the factory
        // put in.
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url));
        body.put("bankCode", bankCode);
        body.put("accountName", accountName);
        body.put("accountDescription", accountDescription);
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        // The response is a raw Map, which RecordExtractor narrows to a single product record.
        return recordExtractor.extractToObject(response, DemandDepositProductResponse.class);
    }

    // 수시입출금 상품 전체 조회
    public List<DemandDepositProductResponse> searchProducts() {
        String url = generateUrl(demandDepositApiProperties.getProductsSearch());
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url));
        // No fields are added beyond the base body, so this call lists all products without
        // filtering.
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        // The response is mapped into a list of product records, not a single object.
        return recordExtractor.extractToList(response, DemandDepositProductResponse.class);
    }

    // 수시입출금계좌 생성
    public DemandDepositAccountCreateResponse createAccount(UUID userKey, String accountTypeUniqueNo) {
        String url = generateUrl(demandDepositApiProperties.getAccountCreate());
        // Account-level calls pass the user key to the factory, so the base body identifies the
        // user as well as carrying the value taken from the URL.
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url), userKey);
        body.put("accountTypeUniqueNo", accountTypeUniqueNo);
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        return recordExtractor.extractToObject(response, DemandDepositAccountCreateResponse.class);
    }

    // 수시입출금계좌 전체 조회
    public List<DemandDepositAccountResponse> searchAccounts(UUID userKey) {
        String url = generateUrl(demandDepositApiProperties.getAccountsSearch());
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url), userKey);
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        // Returns every account the remote API reports for this user key, each mapped to a
        // DemandDepositAccountResponse.
        return recordExtractor.extractToList(response, DemandDepositAccountResponse.class);
    }

    // 수시입출금계좌 조회
    public DemandDepositAccountResponse searchAccount(UUID userKey, String accountNo) {
        String url = generateUrl(demandDepositApiProperties.getAccountSearch());
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url), userKey);
        // The account number is passed through as given. No format or null check happens here, so
        // any validation is left to the remote side.
        body.put("accountNo", accountNo);
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        return recordExtractor.extractToObject(response, DemandDepositAccountResponse.class);
    }

    // 수시입출금 계좌 예금주명 조회
    public DemandDepositAccountHolderResponse searchAccountHolder(UUID userKey, String accountNo) {
        String url = generateUrl(demandDepositApiProperties.getAccountHolderSearch());
        // Same body shape as the single-account lookup; only the endpoint and the response type
        // differ.
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url), userKey);
        body.put("accountNo", accountNo);
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        return recordExtractor.extractToObject(response, DemandDepositAccountHolderResponse.class);
    }

    // 수시입출금 계좌 잔액 조회
    public DemandDepositAccountBalanceResponse searchAccountBalance(UUID userKey, String accountNo) {
        String url = generateUrl(demandDepositApiProperties.getAccountBalanceSearch());
        // Same body shape as the single-account lookup; the endpoint chosen by the URL selects the
        // balance response.
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url), userKey);
        body.put("accountNo", accountNo);
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        return recordExtractor.extractToObject(response, DemandDepositAccountBalanceResponse.class);
    }

    // 수시입출금계좌 출금
    public DemandDepositAccountWithdrawalResponse withdrawalAccount(UUID userKey,
                                                                    String accountNo,
                                                                    long transactionBalance,
                                                                    String transactionSummary) {
        String url = generateUrl(demandDepositApiProperties.getAccountWithdrawal());
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url), userKey);
        body.put("accountNo", accountNo);
        // The amount is sent as its decimal string, so 15000 becomes "15000". No sign or range
        // check happens here, so zero or a negative amount reaches the remote API unchanged.
        body.put("transactionBalance", String.valueOf(transactionBalance));
        body.put("transactionSummary", transactionSummary);
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        return recordExtractor.extractToObject(response, DemandDepositAccountWithdrawalResponse.class);
    }

    // 수시입출금계좌 입금
    public DemandDepositAccountDepositResponse depositAccount(UUID userKey, String accountNo, long transactionBalance,
                                                              String transactionSummary) {
        String url = generateUrl(demandDepositApiProperties.getAccountDeposit());
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url), userKey);
        body.put("accountNo", accountNo);
        // Same string conversion as the withdrawal call; the amount is not checked for sign or
        // range here either.
        body.put("transactionBalance", String.valueOf(transactionBalance));
        body.put("transactionSummary", transactionSummary);
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        return recordExtractor.extractToObject(response, DemandDepositAccountDepositResponse.class);
    }

    // 수시입출금계좌 이체
    public List<DemandDepositAccountTransferResponse> transferAccount(UUID userKey,
                                                                        String depositAccountNo,
                                                                        long transactionBalance,
                                                                        String withdrawalAccountNo,
                                                                        String depositTransactionSummary,
                                                                        String withdrawalTransactionSummary) {
        // The deposit account comes before the amount and the withdrawal account comes after it.
        // Both are plain Strings, so swapping them at a call site compiles and sends the money the
        // other way.
        String url = generateUrl(demandDepositApiProperties.getAccountTransfer());
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url), userKey);
        body.put("depositAccountNo", depositAccountNo);
        body.put("transactionBalance", String.valueOf(transactionBalance));
        body.put("withdrawalAccountNo", withdrawalAccountNo);
        body.put("depositTransactionSummary", depositTransactionSummary);
        // The transfer sends one summary per side: a deposit summary and a withdrawal summary.
        body.put("withdrawalTransactionSummary", withdrawalTransactionSummary);
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        // Unlike deposit and withdrawal, the transfer response is mapped into a list of records.
        return recordExtractor.extractToList(response, DemandDepositAccountTransferResponse.class);
    }

    // 수시입출금계좌 거래내역조회
    public DemandDepositAccountHistoriesResponse searchAccountHistories(UUID userKey,
                                                                        String accountNo,
                                                                        LocalDate startDate,
                                                                        LocalDate endDate,
                                                                        TransactionType transactionType,
                                                                        OrderByType orderByType) {
        String url = generateUrl(demandDepositApiProperties.getAccountHistoriesSearch());
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url), userKey);
        body.put("accountNo", accountNo);
        // Both bounds go through DATE_FORMATTER. A null date throws NullPointerException here,
        // before any request is sent. Nothing checks that the start date is not after the end
        // date.
        body.put("startDate", startDate.format(DATE_FORMATTER));
        body.put("endDate", endDate.format(DATE_FORMATTER));
        // The transaction type is reduced to its abbreviation. A null transactionType throws here,
        // before the request.
        body.put("transactionType", transactionType.getAbbreviation());
        // The enum object itself goes into the body, so its wire form depends on the message
        // converter in use, unlike transactionType, which is turned into a string first.
        body.put("orderByType", orderByType);
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        // The history query returns one wrapper record rather than a list, even though it covers
        // many transactions.
        return recordExtractor.extractToObject(response, DemandDepositAccountHistoriesResponse.class);
    }

    // 수시입출금계좌 거래내역 단건조회
    public DemandDepositAccountHistoryResponse searchAccountHistory(UUID userKey,
                                                                    String accountNo,
                                                                    long transactionUniqueNo) {
        String url = generateUrl(demandDepositApiProperties.getAccountHistorySearch());
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url), userKey);
        body.put("accountNo", accountNo);
        // The transaction number is sent as a decimal string, so 42 becomes "42".
        body.put("transactionUniqueNo", String.valueOf(transactionUniqueNo));
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        return recordExtractor.extractToObject(response, DemandDepositAccountHistoryResponse.class);
    }

    // 수시입출금계좌 해지
    public DemandDepositAccountDeleteResponse deleteAccount(UUID userKey,
                                                            String accountNo,
                                                            String refundAccountNo) {
        String url = generateUrl(demandDepositApiProperties.getAccountDelete());
        Map<String, Object> body = requestBodyFactory.createRequestBody(UrlUtils.methodExtract(url), userKey);
        body.put("accountNo", accountNo);
        // The refund account is sent alongside the account being closed; neither value is checked
        // here.
        body.put("refundAccountNo", refundAccountNo);
        Map<String, Object> response = restApiCaller.postRequest(url, body, Map.class);
        return recordExtractor.extractToObject(response, DemandDepositAccountDeleteResponse.class);
    }

    // 도메인 URL 생성
    private String generateUrl(String apiEndpoint) {
        // Joins the shared base URL, the demand-deposit base path and the endpoint. Every public
        // method calls this first, because the body factory needs the finished URL.
        return UrlUtils.build(apiProperties.getBaseUrl(), demandDepositApiProperties.getBase(), apiEndpoint);
    }
}
