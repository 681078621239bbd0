/*
 * Spring configuration bean that injects three strings from keys under ssafy.finance.api.member
 * and exposes them through Lombok getters. Each key is required, because the placeholders have no
 * defaults.
 */
package com.ssafy.finance.properties;

import lombok.Getter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Getter
public class MemberApiProperties {
    @Value("${ssafy.finance.api.member.base}")
    private String base;

    @Value("${ssafy.finance.api.member.create}")
    private String create;

    @Value("${ssafy.finance.api.member.search}")
    private String search;
}
