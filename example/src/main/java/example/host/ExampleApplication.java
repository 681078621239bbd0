/*
 * Boots a host application and, once the context is up, makes one pass through the library's
 * clients against the live API. It gets or creates a member, counts the bank codes, registers a
 * demand-deposit product, opens an account for the member under that product, deposits into it and
 * prints the balance. Each step feeds the next. Opening the account needs the member's userKey and
 * the product's accountTypeUniqueNo, and the deposit and balance calls need the new account
 * number, so the order of calls can't change.
 */
package example.host;

import com.ssafy.finance.client.BankApiClient;
import com.ssafy.finance.client.DemandDepositApiClient;
import com.ssafy.finance.client.MemberApiClient;
import com.ssafy.finance.exception.member.MemberAlreadyExistsException;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountBalanceResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositAccountCreateResponse;
import com.ssafy.finance.response.demand_deposit.DemandDepositProductResponse;
import com.ssafy.finance.response.member.MemberResponse;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * A host application: the library's clients come from its auto-configuration, not from a scan.
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * Spring Boot calls this runner once the context has started. Any exception it doesn't catch
     * escapes the runner and fails startup.
     */
    @Bean
    CommandLineRunner run(MemberApiClient memberApiClient, BankApiClient bankApiClient,
                          DemandDepositApiClient demandDepositApiClient) {
        return args -> {
            MemberResponse member;
            // Trying to create first and searching on MemberAlreadyExistsException lets the runner
            // be rerun with the same user id. Any other failure from createMember is not caught.
            try {
                member = memberApiClient.createMember("example@ssafy.com");
                System.out.println("member created: " + member.getUserId() + " " + member.getUserKey());
            } catch (MemberAlreadyExistsException e) {
                member = memberApiClient.searchMember("example@ssafy.com");
                System.out.println("member found: " + member.getUserId() + " " + member.getUserKey());
            }

            System.out.println("bank codes: " + bankApiClient.searchCodes().size());

            // The account below is opened under this product's accountTypeUniqueNo, so the product
            // must be created before the account.
            DemandDepositProductResponse product =
                demandDepositApiClient.createProduct("004", "예제 통장", "예제 수시입출금 상품");
            System.out.println("product: " + product.getAccountTypeUniqueNo() + " " + product.getBankName());

            DemandDepositAccountCreateResponse account =
                demandDepositApiClient.createAccount(member.getUserKey(), product.getAccountTypeUniqueNo());
            System.out.println("account: " + account.getAccountNo());

            // Only the transaction number is taken from the deposit reply. The amount goes in as a
            // long, and the summary text goes with it.
            long transactionUniqueNo = demandDepositApiClient
                .depositAccount(member.getUserKey(), account.getAccountNo(), 15000L, "예제 입금")
                .getTransactionUniqueNo();
            System.out.println("deposit: transaction " + transactionUniqueNo);

            DemandDepositAccountBalanceResponse balance =
                demandDepositApiClient.searchAccountBalance(member.getUserKey(), account.getAccountNo());
            System.out.println("balance: " + balance.getAccountBalance() + " " + balance.getCurrency());
        };
    }
}
