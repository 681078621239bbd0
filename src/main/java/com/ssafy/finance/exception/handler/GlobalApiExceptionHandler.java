/*
 * Final mapping from API error codes to unchecked exceptions, used as the fallback by the bank,
 * deposit, member and memo handlers. The response code selects an exception class from the E, H
 * and G groups, and the response message is passed through unchanged. Every branch throws,
 * including the default, so callers can rely on throwException never returning; unknown codes
 * become RaiseUnexpectedException.
 */
package com.ssafy.finance.exception.handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ssafy.finance.exception.global.ApiKeyNotExistsException;
import com.ssafy.finance.exception.global.ApiServerErrorException;
import com.ssafy.finance.exception.global.ApiServerMaintenanceException;
import com.ssafy.finance.exception.global.ApiServerRequestNotReceivedException;
import com.ssafy.finance.exception.global.ApiServerResponseNotReceivedException;
import com.ssafy.finance.exception.global.DuplicateInstitutionTransactionUniqueNoException;
import com.ssafy.finance.exception.global.InvalidApiKeyException;
import com.ssafy.finance.exception.global.InvalidApiNameException;
import com.ssafy.finance.exception.global.InvalidApiServiceCodeException;
import com.ssafy.finance.exception.global.InvalidFintechAppNoException;
import com.ssafy.finance.exception.global.InvalidHeaderException;
import com.ssafy.finance.exception.global.InvalidInstitutionCodeException;
import com.ssafy.finance.exception.global.InvalidInstitutionTransactionUniqueNoException;
import com.ssafy.finance.exception.global.InvalidTransmissionDateFormatException;
import com.ssafy.finance.exception.global.InvalidTransmissionTimeFormatException;
import com.ssafy.finance.exception.global.InvalidUserKeyException;
import com.ssafy.finance.exception.global.RaiseUnexpectedException;
import com.ssafy.finance.response.ApiErrorResponse;

import org.springframework.stereotype.Component;

@Component
public class GlobalApiExceptionHandler extends CustomResponseErrorHandler {

    public GlobalApiExceptionHandler(ObjectMapper objectMapper) {
        super(objectMapper);
    }

    @Override
    public void throwException(ApiErrorResponse errorResponse) {
        // Read once so each branch hands the same server text to its exception.
        String message = errorResponse.getResponseMessage();

        // A null code would make this String switch throw NullPointerException rather than reach
        // the default.
        switch (errorResponse.getResponseCode()) {
            // E Code
            case "E4004" -> throw new ApiKeyNotExistsException(message);

            // H Code
            case "H1000" -> throw new InvalidHeaderException(message);
            case "H1001" -> throw new InvalidApiNameException(message);
            case "H1002" -> throw new InvalidTransmissionDateFormatException(message);
            case "H1003" -> throw new InvalidTransmissionTimeFormatException(message);
            // Case order has no effect on matching, so H1010 placed before H1004 changes nothing;
            // a repeated label would not compile.
            case "H1010" -> throw new InvalidInstitutionTransactionUniqueNoException(message);
            case "H1004" -> throw new InvalidInstitutionCodeException(message);
            case "H1005" -> throw new InvalidFintechAppNoException(message);
            case "H1006" -> throw new InvalidApiServiceCodeException(message);
            case "H1007" -> throw new DuplicateInstitutionTransactionUniqueNoException(message);
            case "H1008" -> throw new InvalidApiKeyException(message);
            case "H1009" -> throw new InvalidUserKeyException(message);

            // G Code
            case "G1001" -> throw new ApiServerErrorException(message);
            case "G1002" -> throw new ApiServerMaintenanceException(message);
            case "G1003" -> throw new ApiServerRequestNotReceivedException(message);
            case "G1004" -> throw new ApiServerResponseNotReceivedException(message);

            // Catch-all for codes outside the listed set; for example, A1003 passed on by the bank
            // handler ends here as RaiseUnexpectedException.
            default -> throw new RaiseUnexpectedException(message);
        }

    }
}
