package com.valnezo.sdk.parse.json;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a whole JSON object. */
public interface ObjectReader<T> {
    /**
     * Builds T from all of json; throws JSONException when it can't.
     */
    T constructObjectOfJSONObject(JSONObject json) throws JSONException;
}
