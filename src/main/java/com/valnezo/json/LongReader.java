/*
 * Reads a field as a boxed long for FieldReader and returns null when the key is absent, so a
 * caller can tell a missing field from zero.
 */
package com.valnezo.json;

import com.valnezo.sdk.parse.json.FieldReader;

import org.json.JSONObject;

final class LongReader implements FieldReader{
    public Long readLong(JSONObject json, String key){
        if(json.has(key)) {
            try {
                return json.optLong(key);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public Object constructObjectFromJSONObject(JSONObject json, String key) {
        return readLong(json, key);
    }
}
