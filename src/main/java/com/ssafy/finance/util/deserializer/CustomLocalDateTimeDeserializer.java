/*
 * Jackson deserializer that reads ISO-8601 date-time text into a LocalDateTime and keeps the
 * wall-clock time as written.
 */
package com.ssafy.finance.util.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class CustomLocalDateTimeDeserializer extends JsonDeserializer<LocalDateTime> {

    /**
     * ISO_DATE_TIME accepts an optional offset or zone, and parsing into LocalDateTime drops it. A
     * +09:00 suffix therefore neither shifts the time nor causes an error.
     */
    @Override
    public LocalDateTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // ISO-8601, UTC 오프셋이 있어도 시간대 변환 없이 적힌 시각 그대로 유지
        return LocalDateTime.parse(p.getText(), DateTimeFormatter.ISO_DATE_TIME);
    }

}
