/*
 * Spring configuration bean that injects fourteen strings from keys under
 * ssafy.finance.api.demand-deposit and exposes them through Lombok-generated getters. The values
 * are read once when the bean is created, and there are no setters, so they stay fixed for the
 * life of the context.
 */
package com.ssafy.finance.properties;

import lombok.Getter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Getter
public class DemandDepositApiProperties {
    /**
     * No placeholder in this class has a default, so any absent key makes bean creation fail and
     * the application context will not start.
     */
    @Value("${ssafy.finance.api.demand-deposit.base}")
    private String base;

    @Value("${ssafy.finance.api.demand-deposit.product-create}")
    private String productCreate;

    @Value("${ssafy.finance.api.demand-deposit.products-search}")
    private String productsSearch;

    @Value("${ssafy.finance.api.demand-deposit.account-create}")
    private String accountCreate;

    /**
     * accounts-search and account-search are separate keys. Mixing up their getters would silently
     * read the other setting.
     */
    @Value("${ssafy.finance.api.demand-deposit.accounts-search}")
    private String accountsSearch;

    @Value("${ssafy.finance.api.demand-deposit.account-search}")
    private String accountSearch;

    @Value("${ssafy.finance.api.demand-deposit.account-holder-search}")
    private String accountHolderSearch;

    @Value("${ssafy.finance.api.demand-deposit.account-balance-search}")
    private String accountBalanceSearch;

    @Value("${ssafy.finance.api.demand-deposit.account-withdrawal}")
    private String accountWithdrawal;

    @Value("${ssafy.finance.api.demand-deposit.account-deposit}")
    private String accountDeposit;

    @Value("${ssafy.finance.api.demand-deposit.account-transfer}")
    private String accountTransfer;

    /**
     * histories and history differ by one word but are distinct keys with separate getters.
     */
    @Value("${ssafy.finance.api.demand-deposit.account-histories-search}")
    private String accountHistoriesSearch;

    @Value("${ssafy.finance.api.demand-deposit.account-history-search}")
    private String accountHistorySearch;

    @Value("${ssafy.finance.api.demand-deposit.account-delete}")
    private String accountDelete;
}
