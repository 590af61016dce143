/*
 * Takes the answer's data_list array as it is, or null when the key is missing or is not an array.
 */
package com.valnezo.store.request.parser;

import com.valnezo.json.JsonReader;
import com.valnezo.store.request.ApiResponse;

import org.json.JSONArray;

/** Reads an answer's list of packages. */
public class PackageListParser implements ApiResponse.ResponseParser<JSONArray> {
    @Override
    public JSONArray parse(JsonReader reader) {
        return reader.json.optJSONArray("data_list");
    }
}
