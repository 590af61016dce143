package com.valnezo.store.request.parser;

import com.valnezo.json.JsonReader;
import com.valnezo.store.request.ApiResponse;

import org.json.JSONObject;

/** Reads an answer's data as the JSON object of a model. */
public class ModelParser implements ApiResponse.ResponseParser<JSONObject> {
    @Override
    public JSONObject parse(JsonReader reader) {
        // Null when the answer has no "data" key or its value is not a JSON object.
        return reader.json.optJSONObject("data");
    }
}
