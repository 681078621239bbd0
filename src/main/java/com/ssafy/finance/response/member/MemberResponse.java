/*
 * Holds a member record read from the finance API's JSON, with the creation and modification times
 * parsed by a custom deserializer; Lombok supplies the getters and constructors that Jackson
 * needs.
 */
package com.ssafy.finance.response.member;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ssafy.finance.util.deserializer.CustomLocalDateTimeDeserializer;

import java.time.LocalDateTime;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class MemberResponse {
    private String userId;
    private String userName;
    private String institutionCode;
    private UUID userKey;
    @JsonDeserialize(using = CustomLocalDateTimeDeserializer.class)
    private LocalDateTime created;
    @JsonDeserialize(using = CustomLocalDateTimeDeserializer.class)
    private LocalDateTime modified;
    
}
