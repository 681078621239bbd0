/*
 * Spring configuration bean that holds two strings from keys under ssafy.finance.api.memo and
 * reads them through Lombok getters. A missing key fails startup.
 */
package com.ssafy.finance.properties;

import lombok.Getter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Getter
public class MemoApiProperties {
    @Value("${ssafy.finance.api.memo.base}")
    private String base;

    @Value("${ssafy.finance.api.memo.create}")
    private String create;
}
