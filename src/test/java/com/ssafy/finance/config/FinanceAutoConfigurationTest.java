/*
 * Checks that the auto-configuration refuses to start without the API base URL and names the
 * missing property in the failure.
 */
package com.ssafy.finance.config;

import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.ssafy.finance.ApiClientTestSupport;

import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

class FinanceAutoConfigurationTest {

    @Test
    void missingRequiredPropertyStopsTheContextNamingIt() throws Exception {
        Properties properties = PropertiesLoaderUtils.loadProperties(new ClassPathResource("finance-test.properties"));
        // Starting from the full test properties and removing only the base URL leaves that one
        // property as the only cause of the failure.
        properties.remove("ssafy.finance.api.base-url");

        // A separate non-web context is built from the same Host class, so its failure doesn't
        // touch the context the other tests share. close() runs only if startup succeeds.
        assertThatThrownBy(() -> new SpringApplicationBuilder(ApiClientTestSupport.Host.class)
            .web(WebApplicationType.NONE).properties(properties).run().close())
            .hasStackTraceContaining("ssafy.finance.api.base-url");
    }
}
