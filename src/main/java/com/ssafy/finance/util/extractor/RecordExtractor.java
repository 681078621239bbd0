/*
 * Converts the "REC" entry of a decoded API response map into typed objects, either one record or
 * a list, using a single ObjectMapper that keeps date values in their original time zone.
 */
package com.ssafy.finance.util.extractor;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class RecordExtractor {
    private final ObjectMapper objectMapper;

    private RecordExtractor() {

        objectMapper = new ObjectMapper();

        // 시간대 변환 비활성화 (클라이언트 시간 그대로 유지)
        objectMapper.configure(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE, false);
    }

    @SuppressWarnings("unchecked")
    public <T> T extractToObject(Map<String, Object> map, Class<T> type) {
        // A missing "REC" key gives a null map, which convertValue returns as null.
        Map<String, Object> rec = (Map<String, Object>) map.get("REC");
        return objectMapper.convertValue(rec, type);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> extractToList(Map<String, Object> map, Class<T> type) {
        // Each element is converted separately into an unmodifiable list; a missing "REC" key
        // makes stream() throw NullPointerException.
        List<Object> rec = (List<Object>) map.get("REC");
        return rec.stream()
            .map(item -> objectMapper.convertValue(item, type))
            .toList();
    }
}
