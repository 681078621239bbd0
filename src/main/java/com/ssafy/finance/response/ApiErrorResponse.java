/*
 * Holds a response code and a message as strings. It can be built empty or with both values, and
 * it exposes only getters.
 */
package com.ssafy.finance.response;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class ApiErrorResponse {
    private String responseCode;
    private String responseMessage;
}
