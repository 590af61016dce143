/*
 * Returns the answer's data field as a string through JsonReader.getString, for ApiResponse to
 * carry.
 */
package com.valnezo.store.request.parser;

import com.valnezo.json.JsonReader;
import com.valnezo.store.request.ApiResponse;

/** Reads an answer's data as text. */
public class PackageParser implements ApiResponse.ResponseParser<String> {
    @Override
    public String parse(JsonReader reader) {
        return reader.getString("data");
    }
}
