/*
 * Jackson deserializer that reads the API's compact six-digit time text into a LocalTime.
 */
package com.ssafy.finance.util.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class CustomLocalTimeDeserializer extends JsonDeserializer<LocalTime> {

    /**
     * HH is the 0 to 23 hour and there are no separators, so exactly six digits are required.
     * Shorter text or an hour of 24 fails with DateTimeParseException.
     */
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("HHmmss");

    @Override
    public LocalTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // "093015" -> 09:30:15
        return LocalTime.parse(p.getText(), TIME_FORMATTER);
    }

}
