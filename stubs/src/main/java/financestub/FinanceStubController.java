// Stand-in for the remote finance API: takes every JSON POST, checks its Header and dispatches on
// the path's last segment (the apiName).
package financestub;

import jakarta.servlet.http.HttpServletRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class FinanceStubController {

    private final FinanceStubBank bank;
    private final String apiKey;
    private final Set<Object> seenUniqueNos = new HashSet<>();

    public FinanceStubController(FinanceStubBank bank, @Value("${finance.stub.api-key}") String apiKey) {
        this.bank = bank;
        this.apiKey = apiKey;
    }

    @PostMapping("/**")
    public Object handle(HttpServletRequest request, @RequestBody Map<String, Object> body) {
        String uri = request.getRequestURI();
        String apiName = uri.substring(uri.lastIndexOf('/') + 1);

        // 회원 API: Header 없이 평평한 본문과 응답
        switch (apiName) {
            case "memberCreate" -> {
                checkMemberKey(body);
                return bank.createMember(text(body, "userId"));
            }
            case "memberSearch" -> {
                checkMemberKey(body);
                return bank.searchMember(text(body, "userId"));
            }
            default -> { }
        }

        Map<String, Object> header = checkHeader(apiName, body);
        String userKey = text(header, "userKey");
        FinanceStubBank.Member member = userKey == null ? null : bank.memberByKey(userKey);
        Object rec = switch (apiName) {
            case "codesSearch" -> bank.bankCodes();
            case "productCreate" -> bank.createProduct(text(body, "bankCode"), text(body, "accountName"),
                text(body, "accountDescription"));
            case "productsSearch" -> bank.products();
            case "accountCreate" -> bank.createAccount(member, text(body, "accountTypeUniqueNo"));
            case "accountsSearch" -> bank.accounts(member);
            case "accountSearch" -> bank.account(member, text(body, "accountNo"));
            case "accountHolderSearch" -> bank.holder(member, text(body, "accountNo"));
            case "accountBalanceSearch" -> bank.balance(member, text(body, "accountNo"));
            case "accountWithdrawal" -> bank.withdraw(member, text(body, "accountNo"),
                amount(body), text(body, "transactionSummary"));
            case "accountDeposit" -> bank.deposit(text(body, "accountNo"), amount(body),
                text(body, "transactionSummary"));
            case "accountTransfer" -> bank.transfer(member, text(body, "withdrawalAccountNo"),
                text(body, "depositAccountNo"), amount(body),
                text(body, "withdrawalTransactionSummary"), text(body, "depositTransactionSummary"));
            case "accountHistoriesSearch" -> bank.histories(member, text(body, "accountNo"),
                text(body, "startDate"), text(body, "endDate"), text(body, "transactionType"),
                text(body, "orderByType"));
            case "accountHistorySearch" -> bank.history(member, text(body, "accountNo"),
                Long.parseLong(text(body, "transactionUniqueNo")));
            case "accountDelete" -> bank.close(member, text(body, "accountNo"), text(body, "refundAccountNo"));
            case "memoCreate" -> bank.memo(member, text(body, "accountNo"),
                Long.parseLong(text(body, "transactionUniqueNo")), text(body, "transactionMemo"));
            default -> throw new FinanceStubBank.ApiException("H1001", "없는 API입니다: " + apiName);
        };

        Map<String, Object> responseHeader = new LinkedHashMap<>(header);
        responseHeader.put("responseCode", "H0000");
        responseHeader.put("responseMessage", "정상처리 되었습니다.");
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("Header", responseHeader);
        response.put("REC", rec);
        return response;
    }

    @ExceptionHandler(FinanceStubBank.ApiException.class)
    public ResponseEntity<Map<String, String>> fail(FinanceStubBank.ApiException e) {
        return ResponseEntity.badRequest().body(Map.of("responseCode", e.getCode(), "responseMessage", e.getMessage()));
    }

    private void checkMemberKey(Map<String, Object> body) {
        if (!apiKey.equals(body.get("apiKey"))) {
            throw new FinanceStubBank.ApiException("E4004", "존재하지 않는 API KEY 입니다.");
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> checkHeader(String apiName, Map<String, Object> body) {
        Map<String, Object> header = (Map<String, Object>) body.get("Header");
        if (header == null) {
            throw new FinanceStubBank.ApiException("H1000", "HEADER 정보가 없습니다.");
        }
        if (!apiKey.equals(header.get("apiKey"))) {
            throw new FinanceStubBank.ApiException("H1008", "API KEY가 유효하지 않습니다.");
        }
        if (!apiName.equals(header.get("apiName"))) {
            throw new FinanceStubBank.ApiException("H1001", "API 이름이 유효하지 않습니다.");
        }
        if (!seenUniqueNos.add(header.get("institutionTransactionUniqueNo"))) {
            throw new FinanceStubBank.ApiException("H1007", "기관거래고유번호가 중복된 값입니다.");
        }
        return header;
    }

    private static long amount(Map<String, Object> body) {
        return Long.parseLong(text(body, "transactionBalance"));
    }

    private static String text(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }
}
