/*
 * Drives each client into error replies and checks which exception comes out. Each client's
 * handler turns the codes it owns into specific exceptions and passes the rest to the global
 * handler. The global handler maps header and server codes and turns any code it doesn't know into
 * RaiseUnexpectedException. In every case the exception message is the responseMessage from the
 * body. Most tests queue two replies under match-anything expectations, so their two calls must
 * run in the listed order.
 */
package com.ssafy.finance.exception.handler;

import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.ssafy.finance.ApiClientTestSupport;
import com.ssafy.finance.client.BankApiClient;
import com.ssafy.finance.client.DemandDepositApiClient;
import com.ssafy.finance.client.MemberApiClient;
import com.ssafy.finance.client.MemoApiClient;
import com.ssafy.finance.exception.account.AccountInsufficientBalanceException;
import com.ssafy.finance.exception.account.TransactionUniqueNoNotFoundException;
import com.ssafy.finance.exception.global.ApiKeyNotExistsException;
import com.ssafy.finance.exception.global.ApiServerErrorException;
import com.ssafy.finance.exception.global.InvalidApiKeyException;
import com.ssafy.finance.exception.global.InvalidUserKeyException;
import com.ssafy.finance.exception.global.RaiseUnexpectedException;
import com.ssafy.finance.exception.member.MemberNotFoundException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;

/**
 * Each client's handler maps its own codes and hands the rest on to the global handler.
 */
class ApiExceptionHandlerTest extends ApiClientTestSupport {

    private static final String ACCOUNT_NO = "0041234567890123";

    @Autowired
    private MemberApiClient memberApiClient;
    @Autowired
    private BankApiClient bankApiClient;
    @Autowired
    private DemandDepositApiClient demandDepositApiClient;
    @Autowired
    private MemoApiClient memoApiClient;

    @Test
    void memberHandlerMapsOwnCodesAndDelegatesGlobalOnes() {
        // request -> { } matches any request, and the server hands out replies in the order they
        // were queued, whatever the endpoint.
        server.expect(request -> { }).andRespond(error(HttpStatus.BAD_REQUEST, "E4003", "없는 회원"));
        server.expect(request -> { }).andRespond(error(HttpStatus.BAD_REQUEST, "E4004", "없는 API KEY"));

        assertThatThrownBy(() -> memberApiClient.searchMember("nobody@ssafy.com"))
            .isInstanceOf(MemberNotFoundException.class).hasMessage("없는 회원");
        // E4004 isn't a member code, so the member handler passes it on and the global handler
        // maps it to ApiKeyNotExistsException.
        assertThatThrownBy(() -> memberApiClient.createMember("kim@ssafy.com"))
            .isInstanceOf(ApiKeyNotExistsException.class).hasMessage("없는 API KEY");
    }

    @Test
    void bankHandlerDelegatesEveryCodeIncludingServerErrors() {
        // A 500 goes through the same body parsing and global mapping as a 400 and ends as
        // ApiServerErrorException.
        expectCall("/api/v1/bank/codesSearch", "codesSearch")
            .andRespond(error(HttpStatus.INTERNAL_SERVER_ERROR, "G1001", "서버 오류"));

        assertThatThrownBy(() -> bankApiClient.searchCodes())
            .isInstanceOf(ApiServerErrorException.class).hasMessage("서버 오류");
    }

    @Test
    void demandDepositHandlerMapsAccountCodesAndDelegatesHeaderCodes() {
        server.expect(request -> { }).andRespond(error(HttpStatus.BAD_REQUEST, "A1014", "잔액 부족"));
        server.expect(request -> { }).andRespond(error(HttpStatus.BAD_REQUEST, "H1009", "없는 userKey"));

        // The deposit handler owns A1014 and turns it into AccountInsufficientBalanceException. It
        // passes H1009 on, which becomes InvalidUserKeyException.
        assertThatThrownBy(() -> demandDepositApiClient.withdrawalAccount(USER_KEY, ACCOUNT_NO, 1L, "출금"))
            .isInstanceOf(AccountInsufficientBalanceException.class).hasMessage("잔액 부족");
        assertThatThrownBy(() -> demandDepositApiClient.searchAccounts(USER_KEY))
            .isInstanceOf(InvalidUserKeyException.class).hasMessage("없는 userKey");
    }

    @Test
    void memoHandlerMapsTransactionCodeAndLeavesOtherAccountCodesUnexpected() {
        // Codes belong to each client. The memo handler maps A1010 but not A1014, so A1014 falls
        // through to the global handler, which raises RaiseUnexpectedException.
        server.expect(request -> { }).andRespond(error(HttpStatus.BAD_REQUEST, "A1010", "없는 거래"));
        server.expect(request -> { }).andRespond(error(HttpStatus.BAD_REQUEST, "A1014", "잔액 부족"));

        assertThatThrownBy(() -> memoApiClient.createMemo(USER_KEY, ACCOUNT_NO, 9L, "메모"))
            .isInstanceOf(TransactionUniqueNoNotFoundException.class).hasMessage("없는 거래");
        assertThatThrownBy(() -> memoApiClient.createMemo(USER_KEY, ACCOUNT_NO, 9L, "메모"))
            .isInstanceOf(RaiseUnexpectedException.class).hasMessage("잔액 부족");
    }

    @Test
    void globalHandlerMapsHeaderCodesAndTurnsUnknownCodesUnexpected() {
        // H1008 is a global code and maps to InvalidApiKeyException. An unknown code such as Z9999
        // still surfaces, as RaiseUnexpectedException carrying the server's message.
        server.expect(request -> { }).andRespond(error(HttpStatus.BAD_REQUEST, "H1008", "잘못된 API KEY"));
        server.expect(request -> { }).andRespond(error(HttpStatus.BAD_REQUEST, "Z9999", "처음 보는 오류"));

        assertThatThrownBy(() -> demandDepositApiClient.searchProducts())
            .isInstanceOf(InvalidApiKeyException.class).hasMessage("잘못된 API KEY");
        assertThatThrownBy(() -> demandDepositApiClient.searchProducts())
            .isInstanceOf(RaiseUnexpectedException.class).hasMessage("처음 보는 오류");
    }
}
