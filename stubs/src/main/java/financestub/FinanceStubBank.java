// Stand-in for the remote finance API: keeps members, products, accounts and transactions in
// memory and applies the API's rules to them.
package financestub;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class FinanceStubBank {

    private static final DateTimeFormatter DATE = DateTimeFormatter.BASIC_ISO_DATE;   // yyyyMMdd
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HHmmss");
    private static final long ONE_TIME_TRANSFER_LIMIT = 5_000_000L;
    private static final long DAILY_TRANSFER_LIMIT = 10_000_000L;
    private static final int DEPOSIT = 1;
    private static final int WITHDRAWAL = 2;

    // 은행 코드표: 존재하는 은행 코드도 이 표가 정한다
    private static final Map<String, String> BANKS = new LinkedHashMap<>();

    static {
        BANKS.put("001", "한국은행");
        BANKS.put("002", "산업은행");
        BANKS.put("003", "기업은행");
        BANKS.put("004", "국민은행");
        BANKS.put("011", "농협은행");
        BANKS.put("020", "우리은행");
        BANKS.put("023", "SC제일은행");
        BANKS.put("027", "시티은행");
        BANKS.put("081", "하나은행");
        BANKS.put("088", "신한은행");
        BANKS.put("090", "카카오뱅크");
    }

    record Member(String userId, String userName, String institutionCode, UUID userKey, String created) {
    }

    record Product(String accountTypeUniqueNo, String bankCode, String accountName, String accountDescription) {
    }

    static class Account {
        final String accountNo;
        final Product product;
        final Member owner;
        final LocalDate created = LocalDate.now();
        final List<Transaction> transactions = new ArrayList<>();
        long balance;
        boolean closed;

        Account(String accountNo, Product product, Member owner) {
            this.accountNo = accountNo;
            this.product = product;
            this.owner = owner;
        }
    }

    static class Transaction {
        final long uniqueNo;
        final LocalDate date = LocalDate.now();
        final LocalTime time = LocalTime.now().truncatedTo(ChronoUnit.SECONDS);
        final int type;
        final String typeName;
        final String otherAccountNo;
        final long amount;
        final long afterBalance;
        final String summary;
        String memo = "";

        Transaction(long uniqueNo, int type, String typeName, String otherAccountNo, long amount,
                    long afterBalance, String summary) {
            this.uniqueNo = uniqueNo;
            this.type = type;
            this.typeName = typeName;
            this.otherAccountNo = otherAccountNo;
            this.amount = amount;
            this.afterBalance = afterBalance;
            this.summary = summary;
        }
    }

    static class ApiException extends RuntimeException {
        private final String code;

        ApiException(String code, String message) {
            super(message);
            this.code = code;
        }

        String getCode() {
            return code;
        }
    }

    private final String institutionCode;
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private long productSeq;
    private long accountSeq;
    private long transactionSeq;
    private long memoSeq;

    public FinanceStubBank(@Value("${finance.stub.institution-code}") String institutionCode) {
        this.institutionCode = institutionCode;
    }

    /* 회원 */

    public synchronized Map<String, Object> createMember(String userId) {
        if (members.containsKey(userId)) {
            throw new ApiException("E4002", "이미 존재하는 ID입니다.");
        }
        String now = OffsetDateTime.now().truncatedTo(ChronoUnit.MILLIS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        Member member = new Member(userId, userId.split("@")[0], institutionCode, UUID.randomUUID(), now);
        members.put(userId, member);
        return memberRecord(member);
    }

    public synchronized Map<String, Object> searchMember(String userId) {
        Member member = members.get(userId);
        if (member == null) {
            throw new ApiException("E4003", "존재하지 않는 ID입니다.");
        }
        return memberRecord(member);
    }

    public synchronized Member memberByKey(String userKey) {
        return members.values().stream()
            .filter(member -> member.userKey().toString().equals(userKey))
            .findFirst()
            .orElseThrow(() -> new ApiException("H1009", "USER KEY가 유효하지 않습니다."));
    }

    /* 은행, 상품 */

    public List<Map<String, Object>> bankCodes() {
        return BANKS.entrySet().stream().map(bank -> fields("bankCode", bank.getKey(), "bankName", bank.getValue()))
            .toList();
    }

    public synchronized Map<String, Object> createProduct(String bankCode, String accountName, String accountDescription) {
        if (!BANKS.containsKey(bankCode)) {
            throw new ApiException("A1001", "존재하지 않는 은행 코드입니다.");
        }
        String uniqueNo = String.format("%s-1-%06d", bankCode, ++productSeq);
        Product product = new Product(uniqueNo, bankCode, accountName, accountDescription);
        products.put(uniqueNo, product);
        return productRecord(product);
    }

    public synchronized List<Map<String, Object>> products() {
        return products.values().stream().map(this::productRecord).toList();
    }

    /* 계좌 */

    public synchronized Map<String, Object> createAccount(Member member, String accountTypeUniqueNo) {
        Product product = products.get(accountTypeUniqueNo);
        if (product == null) {
            throw new ApiException("A1019", "존재하지 않는 상품입니다.");
        }
        String accountNo = String.format("%s%013d", product.bankCode(), ++accountSeq);
        accounts.put(accountNo, new Account(accountNo, product, member));
        return fields("bankCode", product.bankCode(), "accountNo", accountNo, "currency", "KRW");
    }

    public synchronized List<Map<String, Object>> accounts(Member member) {
        return accounts.values().stream()
            .filter(account -> account.owner.equals(member) && !account.closed)
            .map(this::accountRecord)
            .toList();
    }

    public synchronized Map<String, Object> account(Member member, String accountNo) {
        return accountRecord(ownAccount(member, accountNo));
    }

    public synchronized Map<String, Object> holder(Member member, String accountNo) {
        Account account = ownAccount(member, accountNo);
        return fields("bankCode", account.product.bankCode(), "bankName", BANKS.get(account.product.bankCode()),
            "accountNo", accountNo, "userName", account.owner.userName(), "currency", "KRW");
    }

    public synchronized Map<String, Object> balance(Member member, String accountNo) {
        Account account = ownAccount(member, accountNo);
        return fields("bankCode", account.product.bankCode(), "accountNo", accountNo,
            "accountBalance", account.balance, "accountCreatedDate", account.created.format(DATE),
            "accountExpiryDate", account.created.plusYears(5).format(DATE),
            "lastTransactionDate", lastTransactionDate(account), "currency", "KRW");
    }

    /* 입출금, 이체 */

    public synchronized Map<String, Object> withdraw(Member member, String accountNo, long amount, String summary) {
        Account account = ownAccount(member, accountNo);
        checkOutgoing(account, amount);
        return movementRecord(record(account, WITHDRAWAL, "출금", "", amount, summary));
    }

    public synchronized Map<String, Object> deposit(String accountNo, long amount, String summary) {
        return movementRecord(record(openAccount(accountNo), DEPOSIT, "입금", "", amount, summary));
    }

    public synchronized List<Map<String, Object>> transfer(Member member, String withdrawalAccountNo,
                                                           String depositAccountNo, long amount,
                                                           String withdrawalSummary, String depositSummary) {
        Account from = ownAccount(member, withdrawalAccountNo);
        Account to = openAccount(depositAccountNo);
        checkOutgoing(from, amount);
        Transaction out = record(from, WITHDRAWAL, "출금(이체)", depositAccountNo, amount, withdrawalSummary);
        Transaction in = record(to, DEPOSIT, "입금(이체)", withdrawalAccountNo, amount, depositSummary);
        return List.of(transferRecord(from, out), transferRecord(to, in));
    }

    /* 거래내역 */

    public synchronized Map<String, Object> histories(Member member, String accountNo, String startDate, String endDate,
                                                      String transactionType, String orderByType) {
        Account account = ownAccount(member, accountNo);
        LocalDate start = parseDate(startDate, "A1004", "시작일자가 유효하지 않습니다.");
        LocalDate end = parseDate(endDate, "A1005", "종료일자가 유효하지 않습니다.");
        if (end.isBefore(start)) {
            throw new ApiException("A1005", "종료일자가 시작일자보다 앞섭니다.");
        }
        // M 입금, D 출금, A 전체
        int type = "M".equals(transactionType) ? DEPOSIT : "D".equals(transactionType) ? WITHDRAWAL : 0;
        Comparator<Transaction> order = Comparator.comparingLong(transaction -> transaction.uniqueNo);
        List<Map<String, Object>> list = account.transactions.stream()
            .filter(transaction -> !transaction.date.isBefore(start) && !transaction.date.isAfter(end))
            .filter(transaction -> type == 0 || transaction.type == type)
            .sorted("DESC".equals(orderByType) ? order.reversed() : order)
            .map(this::historyRecord)
            .toList();
        return fields("totalCount", list.size(), "list", list);
    }

    public synchronized Map<String, Object> history(Member member, String accountNo, long transactionUniqueNo) {
        return historyRecord(transaction(ownAccount(member, accountNo), transactionUniqueNo));
    }

    /* 해지, 메모 */

    public synchronized Map<String, Object> close(Member member, String accountNo, String refundAccountNo) {
        Account account = ownAccount(member, accountNo);
        long held = account.balance;
        boolean refund = refundAccountNo != null && !refundAccountNo.isEmpty();
        if (refund) {
            Account to = openAccount(refundAccountNo);
            if (held > 0) {
                record(account, WITHDRAWAL, "출금(해지)", refundAccountNo, held, "계좌 해지");
                record(to, DEPOSIT, "입금(해지)", accountNo, held, "계좌 해지 환급");
            }
        }
        account.closed = true;
        return fields("status", "CLOSED", "accountNo", accountNo, "refundAccountNo", refund ? refundAccountNo : "",
            "accountBalance", held);
    }

    public synchronized Map<String, Object> memo(Member member, String accountNo, long transactionUniqueNo,
                                                 String memo) {
        Transaction transaction = transaction(ownAccount(member, accountNo), transactionUniqueNo);
        transaction.memo = memo == null ? "" : memo;
        return fields("memoUniqueNo", ++memoSeq, "accountNo", accountNo,
            "transactionUniqueNo", transactionUniqueNo, "transactionMemo", transaction.memo);
    }

    /* 규칙 */

    private Account ownAccount(Member member, String accountNo) {
        Account account = openAccount(accountNo);
        if (!account.owner.equals(member)) {
            throw new ApiException("A1003", "계좌번호가 유효하지 않습니다.");
        }
        return account;
    }

    private Account openAccount(String accountNo) {
        Account account = accounts.get(accountNo);
        if (account == null || account.closed) {
            throw new ApiException("A1003", "계좌번호가 유효하지 않습니다.");
        }
        return account;
    }

    private void checkOutgoing(Account account, long amount) {
        if (amount > account.balance) {
            throw new ApiException("A1014", "계좌잔액이 부족하여 거래가 실패했습니다.");
        }
        if (amount > ONE_TIME_TRANSFER_LIMIT) {
            throw new ApiException("A1016", "이체 가능 금액(1회)을 초과했습니다.");
        }
        long usedToday = account.transactions.stream()
            .filter(transaction -> transaction.type == WITHDRAWAL && transaction.date.equals(LocalDate.now()))
            .mapToLong(transaction -> transaction.amount)
            .sum();
        if (amount > DAILY_TRANSFER_LIMIT - usedToday) {
            throw new ApiException("A1017", "이체 가능 한도(1일)를 초과했습니다.");
        }
    }

    private Transaction record(Account account, int type, String typeName, String otherAccountNo, long amount,
                               String summary) {
        account.balance += type == DEPOSIT ? amount : -amount;
        Transaction transaction = new Transaction(++transactionSeq, type, typeName, otherAccountNo, amount,
            account.balance, summary == null ? "" : summary);
        account.transactions.add(transaction);
        return transaction;
    }

    private Transaction transaction(Account account, long transactionUniqueNo) {
        return account.transactions.stream()
            .filter(transaction -> transaction.uniqueNo == transactionUniqueNo)
            .findFirst()
            .orElseThrow(() -> new ApiException("A1010", "거래고유번호가 유효하지 않습니다."));
    }

    private static LocalDate parseDate(String text, String code, String message) {
        try {
            return LocalDate.parse(text, DATE);
        } catch (DateTimeParseException | NullPointerException e) {
            throw new ApiException(code, message);
        }
    }

    private static String lastTransactionDate(Account account) {
        return account.transactions.isEmpty() ? null
            : account.transactions.get(account.transactions.size() - 1).date.format(DATE);
    }

    /* 응답 레코드: 라이브러리의 응답 클래스와 같은 필드 */

    private Map<String, Object> memberRecord(Member member) {
        return fields("userId", member.userId(), "userName", member.userName(),
            "institutionCode", member.institutionCode(), "userKey", member.userKey().toString(),
            "created", member.created(), "modified", member.created());
    }

    private Map<String, Object> productRecord(Product product) {
        return fields("accountTypeUniqueNo", product.accountTypeUniqueNo(), "bankCode", product.bankCode(),
            "bankName", BANKS.get(product.bankCode()), "accountTypeCode", "1", "accountTypeName", "수시입출금",
            "accountName", product.accountName(), "accountDescription", product.accountDescription(),
            "accountType", "DOMESTIC");
    }

    private Map<String, Object> accountRecord(Account account) {
        Product product = account.product;
        return fields("bankCode", product.bankCode(), "bankName", BANKS.get(product.bankCode()),
            "userName", account.owner.userName(), "accountNo", account.accountNo,
            "accountName", product.accountName(), "accountTypeCode", "1", "accountTypeName", "수시입출금",
            "accountCreatedDate", account.created.format(DATE),
            "accountExpiryDate", account.created.plusYears(5).format(DATE),
            "dailyTransferLimit", DAILY_TRANSFER_LIMIT, "oneTimeTransferLimit", ONE_TIME_TRANSFER_LIMIT,
            "accountBalance", account.balance, "lastTransactionDate", lastTransactionDate(account),
            "currency", "KRW");
    }

    private Map<String, Object> movementRecord(Transaction transaction) {
        return fields("transactionUniqueNo", transaction.uniqueNo, "transactionDate", transaction.date.format(DATE));
    }

    private Map<String, Object> transferRecord(Account account, Transaction transaction) {
        return fields("transactionUniqueNo", transaction.uniqueNo, "accountNo", account.accountNo,
            "transactionDate", transaction.date.format(DATE), "transactionType", String.valueOf(transaction.type),
            "transactionTypeName", transaction.typeName, "transactionAccountNo", transaction.otherAccountNo);
    }

    private Map<String, Object> historyRecord(Transaction transaction) {
        return fields("transactionUniqueNo", transaction.uniqueNo, "transactionDate", transaction.date.format(DATE),
            "transactionTime", transaction.time.format(TIME), "transactionType", String.valueOf(transaction.type),
            "transactionTypeName", transaction.typeName, "transactionAccountNo", transaction.otherAccountNo,
            "transactionBalance", transaction.amount, "transactionAfterBalance", transaction.afterBalance,
            "transactionSummary", transaction.summary, "transactionMemo", transaction.memo);
    }

    /** Key, value, key, value ... in order; null values stay as JSON null. */
    private static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
