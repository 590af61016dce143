package com.valnezo.base.model.parse;

import com.valnezo.store.request.ApiResponse;

/** Reads an answer's data as text. */
public class StringParser {
    /**
     * Gives the answer's "data" field as a string.
     */
    public static final ApiResponse.ResponseParser<String> PARSER = reader -> reader.getString("data");
}
