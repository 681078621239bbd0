/*
 * Registers every Spring component under com.ssafy.finance by scanning that package.
 */
package com.ssafy.finance.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan("com.ssafy.finance")
public class FinanceAutoConfiguration {
}
