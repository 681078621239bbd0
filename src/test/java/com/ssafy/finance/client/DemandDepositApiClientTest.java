/*
 * Exercises every DemandDepositApiClient call against the mock server. Each test states which
 * endpoint and Header apiName the call must use and which body fields it must send. It then feeds
 * back a canned REC payload and checks how the reply is mapped. Product calls use expectCall with
 * no user key, while account calls use expectUserCall, which also requires the test user key in
 * the Header. The JSON constants are shared fixtures, so changing a field in one affects every
 * test that reads it.
 */
package com.ssafy.finance.client;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;

import com.ssafy.finance.ApiClientTestSupport;
import com.ssafy.finance.enums.AccountType;
import com.ssafy.finance.enums.AccountTypeCode;
import com.ssafy.finance.enums.Currency;
import com.ssafy.finance.enums.OrderByType;
import com.ssafy.finance.enums.Status;
import com.ssafy.finance.enums.TransactionType;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountBalanceResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountDeleteResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountHistoriesResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountHistoryResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountTransferResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositProductResponse;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class DemandDepositApiClientTest extends ApiClientTestSupport {

    /**
     * Each test appends the API name to this prefix, and the same name must also appear as the
     * Header apiName.
     */
    private static final String BASE = "/api/v1/demand-deposit/";
    private static final String ACCOUNT_NO = "0041234567890123";
    /**
     * accountTypeCode "1" is read as AccountTypeCode.DEMAND_DEPOSIT and accountType as
     * AccountType.DOMESTIC, as createProductSendsProductFields asserts.
     */
    private static final String PRODUCT = """
        {"accountTypeUniqueNo": "004-1-000001", "bankCode": "004", "bankName": "국민은행",
         "accountTypeCode": "1", "accountTypeName": "수시입출금", "accountName": "통장",
         "accountDescription": "설명", "accountType": "DOMESTIC"}""";
    /**
     * Holds a JSON null lastTransactionDate and compact yyyyMMdd dates.
     * searchAccountReadsDatesAndCodes reads them back as null and as LocalDate values.
     */
    private static final String ACCOUNT = """
        {"bankCode": "004", "bankName": "국민은행", "userName": "kim", "accountNo": "0041234567890123",
         "accountName": "통장", "accountTypeCode": "1", "accountTypeName": "수시입출금",
         "accountCreatedDate": "20261216", "accountExpiryDate": "20311216", "dailyTransferLimit": 10000000,
         "oneTimeTransferLimit": 5000000, "accountBalance": 15000, "lastTransactionDate": null,
         "currency": "KRW"}""";
    /**
     * transactionType "2" is read as TransactionType.WITHDRAWAL, and the empty
     * transactionAccountNo and transactionMemo become null. transactionTime is six-digit HHmmss
     * text, and both history tests reuse this record.
     */
    private static final String HISTORY = """
        {"transactionUniqueNo": 41, "transactionDate": "20261216", "transactionTime": "093015",
         "transactionType": "2", "transactionTypeName": "출금", "transactionAccountNo": "",
         "transactionBalance": 5000, "transactionAfterBalance": 10000, "transactionSummary": "간식",
         "transactionMemo": ""}""";

    @Autowired
    private DemandDepositApiClient client;

    /**
     * The body carries the product fields at the top level next to Header, which is what the
     * jsonPath matchers on $.bankCode and the others check.
     */
    @Test
    void createProductSendsProductFields() {
        expectCall(BASE + "productCreate", "productCreate")
            .andExpect(jsonPath("$.bankCode").value("004"))
            .andExpect(jsonPath("$.accountName").value("통장"))
            .andExpect(jsonPath("$.accountDescription").value("설명"))
            .andRespond(rec(PRODUCT));

        // The arguments are bank code, account name and description, in that order, matching the
        // three body fields checked above.
        DemandDepositProductResponse product = client.createProduct("004", "통장", "설명");

        assertThat(product.getAccountTypeUniqueNo()).isEqualTo("004-1-000001");
        // The one-character code text from the reply comes back as an enum constant, not as a
        // string.
        assertThat(product.getAccountTypeCode()).isEqualTo(AccountTypeCode.DEMAND_DEPOSIT);
        assertThat(product.getAccountType()).isEqualTo(AccountType.DOMESTIC);
    }

    @Test
    void searchProductsReadsList() {
        // The REC array here holds one PRODUCT element, so the result list has exactly one entry.
        expectCall(BASE + "productsSearch", "productsSearch").andRespond(rec("[" + PRODUCT + "]"));

        assertThat(client.searchProducts()).extracting(DemandDepositProductResponse::getBankName)
            .containsExactly("국민은행");
    }

    @Test
    void createAccountSendsProductNumber() {
        // Opening an account needs the user key in the Header and the product's
        // accountTypeUniqueNo in the body.
        expectUserCall(BASE + "accountCreate", "accountCreate")
            .andExpect(jsonPath("$.accountTypeUniqueNo").value("004-1-000001"))
            .andRespond(rec("{\"bankCode\": \"004\", \"accountNo\": \"" + ACCOUNT_NO + "\", \"currency\": \"KRW\"}"));

        // The reply carries only a few account fields, and only accountNo is checked.
        assertThat(client.createAccount(USER_KEY, "004-1-000001").getAccountNo()).isEqualTo(ACCOUNT_NO);
    }

    @Test
    void searchAccountsReadsList() {
        // Only the account number of the single listed account is compared; the other ACCOUNT
        // fields are covered by the next test.
        expectUserCall(BASE + "accountsSearch", "accountsSearch").andRespond(rec("[" + ACCOUNT + "]"));

        assertThat(client.searchAccounts(USER_KEY)).extracting(DemandDepositAccountResponse::getAccountNo)
            .containsExactly(ACCOUNT_NO);
    }

    @Test
    void searchAccountReadsDatesAndCodes() {
        // A single-account lookup sends the account number in the body next to the Header.
        expectUserCall(BASE + "accountSearch", "accountSearch")
            .andExpect(jsonPath("$.accountNo").value(ACCOUNT_NO))
            .andRespond(rec(ACCOUNT));

        DemandDepositAccountResponse account = client.searchAccount(USER_KEY, ACCOUNT_NO);

        // Eight-digit accountCreatedDate text is parsed into a LocalDate. The JSON null
        // lastTransactionDate stays null instead of failing the date parse.
        assertThat(account.getAccountCreatedDate()).isEqualTo(LocalDate.of(2026, 12, 16));
        assertThat(account.getAccountTypeCode()).isEqualTo(AccountTypeCode.DEMAND_DEPOSIT);
        assertThat(account.getLastTransactionDate()).isNull();
        // The limit is read as the whole number 5,000,000 from the numeric JSON value.
        assertThat(account.getOneTimeTransferLimit()).isEqualTo(5_000_000L);
    }

    @Test
    void searchAccountHolderReadsName() {
        // The holder lookup is sent with the same account-number body as the balance and account
        // searches, but goes to its own endpoint and apiName.
        expectUserCall(BASE + "accountHolderSearch", "accountHolderSearch")
            .andExpect(jsonPath("$.accountNo").value(ACCOUNT_NO))
            .andRespond(rec("""
                {"bankCode": "004", "bankName": "국민은행", "accountNo": "0041234567890123",
                 "userName": "kim", "currency": "KRW"}"""));

        assertThat(client.searchAccountHolder(USER_KEY, ACCOUNT_NO).getUserName()).isEqualTo("kim");
    }

    @Test
    void searchAccountBalanceReadsBalance() {
        // The balance reply has its own shape, with dates and currency but no product fields.
        expectUserCall(BASE + "accountBalanceSearch", "accountBalanceSearch")
            .andExpect(jsonPath("$.accountNo").value(ACCOUNT_NO))
            .andRespond(rec("""
                {"bankCode": "004", "accountNo": "0041234567890123", "accountBalance": 15000,
                 "accountCreatedDate": "20261216", "accountExpiryDate": "20311216",
                 "lastTransactionDate": "20261216", "currency": "KRW"}"""));

        DemandDepositAccountBalanceResponse balance = client.searchAccountBalance(USER_KEY, ACCOUNT_NO);

        assertThat(balance.getAccountBalance()).isEqualTo(15000L);
        assertThat(balance.getLastTransactionDate()).isEqualTo(LocalDate.of(2026, 12, 16));
        // The currency text KRW is mapped to the Currency enum.
        assertThat(balance.getCurrency()).isEqualTo(Currency.KRW);
    }

    @Test
    void withdrawalSendsAmountAsString() {
        // The client takes the amount as the long 5000L, but the body must carry it as the string
        // "5000". A numeric value would not equal the String that the jsonPath match expects.
        expectUserCall(BASE + "accountWithdrawal", "accountWithdrawal")
            .andExpect(jsonPath("$.accountNo").value(ACCOUNT_NO))
            .andExpect(jsonPath("$.transactionBalance").value("5000"))
            .andExpect(jsonPath("$.transactionSummary").value("간식"))
            .andRespond(rec("{\"transactionUniqueNo\": 41, \"transactionDate\": \"20261216\"}"));

        assertThat(client.withdrawalAccount(USER_KEY, ACCOUNT_NO, 5000L, "간식").getTransactionUniqueNo())
            .isEqualTo(41L);
    }

    /**
     * The deposit body has the same shape as the withdrawal body: account number, amount as text
     * and a summary.
     */
    @Test
    void depositSendsAmountAsString() {
        expectUserCall(BASE + "accountDeposit", "accountDeposit")
            .andExpect(jsonPath("$.accountNo").value(ACCOUNT_NO))
            .andExpect(jsonPath("$.transactionBalance").value("15000"))
            .andExpect(jsonPath("$.transactionSummary").value("월급"))
            .andRespond(rec("{\"transactionUniqueNo\": 40, \"transactionDate\": \"20261216\"}"));

        // Only transactionDate is checked here, and the eight-digit text is read as a LocalDate.
        assertThat(client.depositAccount(USER_KEY, ACCOUNT_NO, 15000L, "월급").getTransactionDate())
            .isEqualTo(LocalDate.of(2026, 12, 16));
    }

    @Test
    void transferSendsBothAccountsAndReadsTwoRecords() {
        // A transfer sends both account numbers, one amount as text and a separate summary for
        // each side.
        expectUserCall(BASE + "accountTransfer", "accountTransfer")
            .andExpect(jsonPath("$.depositAccountNo").value("0889876543210987"))
            .andExpect(jsonPath("$.withdrawalAccountNo").value(ACCOUNT_NO))
            .andExpect(jsonPath("$.transactionBalance").value("3000"))
            .andExpect(jsonPath("$.depositTransactionSummary").value("받음"))
            .andExpect(jsonPath("$.withdrawalTransactionSummary").value("보냄"))
            .andRespond(rec("""
                [{"transactionUniqueNo": 42, "accountNo": "0041234567890123", "transactionDate": "20261216",
                  "transactionType": "2", "transactionTypeName": "출금(이체)", "transactionAccountNo": "0889876543210987"},
                 {"transactionUniqueNo": 43, "accountNo": "0889876543210987", "transactionDate": "20261216",
                  "transactionType": "1", "transactionTypeName": "입금(이체)", "transactionAccountNo": "0041234567890123"}]"""));

        // The arguments are user key, deposit account, amount, withdrawal account, deposit summary
        // and withdrawal summary, paired with the body fields matched above.
        List<DemandDepositAccountTransferResponse> records =
            client.transferAccount(USER_KEY, "0889876543210987", 3000L, ACCOUNT_NO, "받음", "보냄");

        // Both records come back in reply order, with the withdrawal leg first and then the
        // deposit leg. transactionType "2" and "1" map to WITHDRAWAL and DEPOSIT.
        assertThat(records).extracting(DemandDepositAccountTransferResponse::getTransactionType)
            .containsExactly(TransactionType.WITHDRAWAL, TransactionType.DEPOSIT);
        // The second record is the receiving side, so its counterpart account is the sending
        // ACCOUNT_NO.
        assertThat(records.get(1).getTransactionAccountNo()).isEqualTo(ACCOUNT_NO);
    }

    @Test
    void searchHistoriesSendsDatesAndLetters() {
        // Dates go out as zero-padded eight-digit text, so a single-digit month and day still fill
        // eight digits. WITHDRAWAL is sent as the letter "D" and DESC as "DESC".
        expectUserCall(BASE + "accountHistoriesSearch", "accountHistoriesSearch")
            .andExpect(jsonPath("$.accountNo").value(ACCOUNT_NO))
            .andExpect(jsonPath("$.startDate").value("20260105"))
            .andExpect(jsonPath("$.endDate").value("20261216"))
            .andExpect(jsonPath("$.transactionType").value("D"))
            .andExpect(jsonPath("$.orderByType").value("DESC"))
            .andRespond(rec("{\"totalCount\": 1, \"list\": [" + HISTORY + "]}"));

        // The LocalDate and enum arguments are formatted by the client itself; the caller never
        // builds the API's text forms.
        DemandDepositAccountHistoriesResponse histories = client.searchAccountHistories(USER_KEY, ACCOUNT_NO,
            LocalDate.of(2026, 1, 5), LocalDate.of(2026, 12, 16), TransactionType.WITHDRAWAL, OrderByType.DESC);

        // The reply is an object that wraps a count and a list, not a bare array.
        assertThat(histories.getTotalCount()).isEqualTo(1L);
        DemandDepositAccountHistoryResponse history = histories.getList().get(0);
        // "093015" is read through the HHmmss pattern as the time 09:30:15.
        assertThat(history.getTransactionTime()).isEqualTo(LocalTime.of(9, 30, 15));
        assertThat(history.getTransactionType()).isEqualTo(TransactionType.WITHDRAWAL);
        // The empty transactionMemo and transactionAccountNo come back as null, while the
        // non-empty summary keeps its text.
        assertThat(history.getTransactionMemo()).isNull();
        assertThat(history.getTransactionAccountNo()).isNull();
        assertThat(history.getTransactionSummary()).isEqualTo("간식");
    }

    @Test
    void searchHistorySendsTransactionNumberAsString() {
        // The long transaction number 41L must go out as the string "41".
        expectUserCall(BASE + "accountHistorySearch", "accountHistorySearch")
            .andExpect(jsonPath("$.accountNo").value(ACCOUNT_NO))
            .andExpect(jsonPath("$.transactionUniqueNo").value("41"))
            .andRespond(rec(HISTORY));

        DemandDepositAccountHistoryResponse history = client.searchAccountHistory(USER_KEY, ACCOUNT_NO, 41L);

        // Numeric balances and the eight-digit date from the shared HISTORY record are read as a
        // long and a LocalDate.
        assertThat(history.getTransactionAfterBalance()).isEqualTo(10000L);
        assertThat(history.getTransactionDate()).isEqualTo(LocalDate.of(2026, 12, 16));
    }

    @Test
    void deleteAccountSendsRefundAccount() {
        // Closing sends both the account to close and the refund account number in the body.
        expectUserCall(BASE + "accountDelete", "accountDelete")
            .andExpect(jsonPath("$.accountNo").value(ACCOUNT_NO))
            .andExpect(jsonPath("$.refundAccountNo").value("0889876543210987"))
            .andRespond(rec("""
                {"status": "CLOSED", "accountNo": "0041234567890123", "refundAccountNo": "0889876543210987",
                 "accountBalance": 10000}"""));

        DemandDepositAccountDeleteResponse deleted = client.deleteAccount(USER_KEY, ACCOUNT_NO, "0889876543210987");

        // The status text CLOSED maps to Status.CLOSED, and accountBalance is read as 10000.
        assertThat(deleted.getStatus()).isEqualTo(Status.CLOSED);
        assertThat(deleted.getAccountBalance()).isEqualTo(10000L);
    }
}
