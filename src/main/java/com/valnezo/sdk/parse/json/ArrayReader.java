package com.valnezo.sdk.parse.json;

import org.json.JSONArray;
import org.json.JSONException;

/** Reads every item of a JSON array. */
public interface ArrayReader<T> {
    /**
     * Throws JSONException when an element can't be read.
     */
    T[] constructArrayFromJSONArray(JSONArray array) throws JSONException;
}
