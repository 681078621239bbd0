/*
 * Checks MemberApiClient's two calls. Unlike the other clients, they send a flat body with the API
 * key at the top level and get a flat reply with no Header or REC wrapper. The tests therefore use
 * server.expect and withSuccess directly instead of expectCall and rec.
 */
package com.ssafy.finance.client;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.ssafy.finance.ApiClientTestSupport;
import com.ssafy.finance.response.member.MemberResponse;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

class MemberApiClientTest extends ApiClientTestSupport {

    private static final String MEMBER = """
        {"userId": "kim@ssafy.com", "userName": "kim", "institutionCode": "00100",
         "userKey": "2c5f8a3e-3f6b-4d7e-9a55-1f0d6c2b8e11",
         "created": "2026-12-16T10:15:30.123+09:00", "modified": "2026-12-16T10:15:30.123+09:00"}""";

    @Autowired
    private MemberApiClient memberApiClient;

    @Test
    void createMemberPostsKeyAndUserIdAndReadsFlatReply() {
        // apiKey is matched at the body's root, not under Header, and MEMBER is returned
        // unwrapped.
        server.expect(requestTo(BASE_URL + "/api/v1/member/memberCreate"))
            .andExpect(jsonPath("$.apiKey").value("test-api-key"))
            .andExpect(jsonPath("$.userId").value("kim@ssafy.com"))
            .andRespond(withSuccess(MEMBER, MediaType.APPLICATION_JSON));

        MemberResponse member = memberApiClient.createMember("kim@ssafy.com");

        // The userKey text is parsed into a UUID, so it compares equal to USER_KEY. The ".123"
        // fraction of the created time becomes 123,000,000 nanoseconds.
        assertThat(member.getUserKey()).isEqualTo(USER_KEY);
        assertThat(member.getUserName()).isEqualTo("kim");
        // 오프셋이 있어도 보낸 시각 그대로
        assertThat(member.getCreated()).isEqualTo(LocalDateTime.of(2026, 12, 16, 10, 15, 30, 123_000_000));
    }

    @Test
    void searchMemberPostsToSearchEndpoint() {
        // Only the URL and userId are matched here; the create test checks apiKey.
        server.expect(requestTo(BASE_URL + "/api/v1/member/memberSearch"))
            .andExpect(jsonPath("$.userId").value("kim@ssafy.com"))
            .andRespond(withSuccess(MEMBER, MediaType.APPLICATION_JSON));

        assertThat(memberApiClient.searchMember("kim@ssafy.com").getUserId()).isEqualTo("kim@ssafy.com");
    }
}
