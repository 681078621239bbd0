/*
 * Shared base for the client tests. It starts a Spring Boot context from the nested Host
 * configuration with properties from finance-test.properties. It binds a MockRestServiceServer to
 * the RestClient.Builder before the host's RestClient is built, so every client call reaches the
 * mock. Subclasses register expectations with expectCall or expectUserCall and answer with rec or
 * error. The after-each hook then checks that every expectation was met and clears them for the
 * next test.
 */
package com.ssafy.finance;

import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.client.ResponseActions;
import org.springframework.test.web.client.ResponseCreator;
import org.springframework.web.client.RestClient;

/**
 * Builds the context as a host application does: auto-configuration only (no scan of the library's
 * package), Boot's ObjectMapper, and a RestClient bean of the host's, bound to a mock server.
 */
@SpringBootTest(classes = ApiClientTestSupport.Host.class)
@TestPropertySource(locations = "classpath:finance-test.properties")
public abstract class ApiClientTestSupport {

    protected static final String BASE_URL = "http://localhost:8089";
    /**
     * A fixed key that tests both send and expect back, so request matchers and reply assertions
     * compare against the same value.
     */
    protected static final UUID USER_KEY = UUID.fromString("2c5f8a3e-3f6b-4d7e-9a55-1f0d6c2b8e11");

    @SpringBootConfiguration
    @EnableAutoConfiguration
    public static class Host {
        private final RestClient.Builder builder;

        Host(RestClient.Builder builder) {
            this.builder = builder;
        }

        /**
         * Binding sets up the builder itself, so any RestClient built from this builder afterwards
         * sends its requests to the mock.
         */
        @Bean
        MockRestServiceServer mockServer() {
            return MockRestServiceServer.bindTo(builder).build();
        }

        /**
         * The unused mockServer parameter forces the server bean to be created first, so the
         * builder is already bound when build() runs.
         */
        @Bean
        RestClient restClient(MockRestServiceServer mockServer) {
            return builder.build();
        }
    }

    @Autowired
    protected MockRestServiceServer server;

    /**
     * verify fails the test if a queued request was never made. reset drops leftover expectations,
     * because the cached context and this server are shared across tests.
     */
    @AfterEach
    void verifyServer() {
        server.verify();
        server.reset();
    }

    /** A POST to the endpoint whose Header names it and carries the user's key. */
    protected ResponseActions expectUserCall(String path, String apiName) {
        return expectCall(path, apiName).andExpect(jsonPath("$.Header.userKey").value(USER_KEY.toString()));
    }

    /**
     * Every matched request must be a POST to BASE_URL plus path and carry the apiName and the
     * test API key in its Header. The key must equal the value in finance-test.properties.
     */
    protected ResponseActions expectCall(String path, String apiName) {
        return server.expect(requestTo(BASE_URL + path))
            .andExpect(method(HttpMethod.POST))
            .andExpect(jsonPath("$.Header.apiName").value(apiName))
            .andExpect(jsonPath("$.Header.apiKey").value("test-api-key"));
    }

    /**
     * Wraps a REC payload in the success envelope with a Header, the shape the clients read.
     * recJson is concatenated raw, so it must itself be valid JSON.
     */
    protected static ResponseCreator rec(String recJson) {
        return withSuccess("{\"Header\": {\"responseCode\": \"H0000\"}, \"REC\": " + recJson + "}",
            MediaType.APPLICATION_JSON);
    }

    /**
     * Builds the flat error body that CustomResponseErrorHandler reads. code and message are
     * inserted without escaping, so they must not contain quotes.
     */
    protected static ResponseCreator error(HttpStatus status, String code, String message) {
        return withStatus(status).contentType(MediaType.APPLICATION_JSON)
            .body("{\"responseCode\": \"" + code + "\", \"responseMessage\": \"" + message + "\"}");
    }
}
