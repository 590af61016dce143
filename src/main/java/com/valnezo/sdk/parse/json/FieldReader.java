package com.valnezo.sdk.parse.json;

import org.json.JSONObject;

/** Reads the value under a key of a JSON object. */
public interface FieldReader<T> {
    /**
     * Reads the value under key in json; no checked exception is declared.
     */
    T constructObjectFromJSONObject(JSONObject json, String key);
}
