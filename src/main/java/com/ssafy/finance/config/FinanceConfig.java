/*
 * Holds three service settings read from application properties, exposed through Lombok getters,
 * and supplies a default RestClient bean when none is defined.
 */
package com.ssafy.finance.config;

import lombok.Getter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestClient;

@Configuration
@Getter
public class FinanceConfig {

    /**
     * No default is given after the key, so Spring cannot build this bean if the property is
     * absent.
     */
    @Value("${ssafy.finance.service.api-key}")
    private String apiKey;

    @Value("${ssafy.finance.service.fintech-app-no}")
    private String fintechAppNo;

    @Value("${ssafy.finance.service.institution-code}")
    private String institutionCode;

    @Bean
    @ConditionalOnMissingBean(RestClient.class)
    public RestClient restClient() {
        // Builds a client with default settings; no base URL or headers are set here.
        return RestClient.create();
    }
}
