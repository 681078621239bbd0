/*
 * Turns a JSON value into a TransactionType by reading its text as an integer and looking it up
 * with fromCode, so both "1" and 1 parse; non-numeric text throws NumberFormatException.
 */
package com.ssafy.finance.util.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.ssafy.finance.enums.TransactionType;

import java.io.IOException;

public class TransactionTypeDeserializer extends JsonDeserializer<TransactionType> {

    @Override
    public TransactionType deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        return TransactionType.fromCode(Integer.parseInt(p.getText()));
    }
    
}
