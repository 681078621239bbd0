/*
 * Spring configuration bean that exposes one string, injected from ssafy.finance.api.base-url at
 * startup, through a Lombok-generated getter.
 */
package com.ssafy.finance.properties;

import lombok.Getter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Getter
public class ApiProperties {
    @Value("${ssafy.finance.api.base-url}")
    private String baseUrl;
}
