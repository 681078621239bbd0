/*
 * Jackson deserializer for String fields that turns an empty JSON string into null, so callers
 * only need to check for null.
 */
package com.ssafy.finance.util.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class EmptyStringToNullDeserializer extends JsonDeserializer<String> {

    @Override
    public String deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // 빈 문자열은 null, 그 외는 그대로
        String text = p.getText();
        // Only the exact empty string becomes null. Whitespace, such as a single space, is kept as
        // it is.
        return text.isEmpty() ? null : text;
    }

}
