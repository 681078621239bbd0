/*
 * Spring configuration bean that injects two strings from keys under ssafy.finance.api.bank and
 * exposes them through Lombok getters. Neither placeholder has a default, so a missing key stops
 * the context from starting.
 */
package com.ssafy.finance.properties;

import lombok.Getter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Getter
public class BankApiProperties {
    @Value("${ssafy.finance.api.bank.base}")
    private String base;

    @Value("${ssafy.finance.api.bank.codes-search}")
    private String codesSearch;
}
