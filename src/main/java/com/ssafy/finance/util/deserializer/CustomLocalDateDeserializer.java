/*
 * Jackson deserializer that reads the API's compact eight-digit date text into a LocalDate.
 */
package com.ssafy.finance.util.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class CustomLocalDateDeserializer extends JsonDeserializer<LocalDate> {

    /**
     * DateTimeFormatter is immutable, so one static instance serves every call. Text that is not
     * exactly yyyyMMdd makes parse throw DateTimeParseException out of deserialize.
     */
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd");

    @Override
    public LocalDate deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // "20261216" -> 2026-12-16
        return LocalDate.parse(p.getText(), DATE_FORMATTER);
    }

}
