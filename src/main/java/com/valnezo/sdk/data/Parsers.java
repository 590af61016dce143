/*
 * Groups two reader contracts: one reads a typed value under a key of a JSON object, and the other
 * reads every item of a JSON array.
 */
package com.valnezo.sdk.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The readers of typed values from JSON. */
public final class Parsers {
    private Parsers() {
    }

    public interface FieldParser<T> {
        T constructFromObject(JSONObject json, String key);
    }

    public interface ArrayParser<T> {
        T[] parse(JSONArray array) throws JSONException;
    }
}
