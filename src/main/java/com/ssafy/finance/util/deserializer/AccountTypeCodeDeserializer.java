/*
 * Turns a JSON value into an AccountTypeCode by reading its text as an integer and looking it up
 * with fromCode, so both "1" and 1 parse; non-numeric text throws NumberFormatException.
 */
package com.ssafy.finance.util.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.ssafy.finance.enums.AccountTypeCode;

import java.io.IOException;

public class AccountTypeCodeDeserializer extends JsonDeserializer<AccountTypeCode> {
    
    @Override
    public AccountTypeCode deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        return AccountTypeCode.fromCode(Integer.parseInt(p.getText()));
    }

}
