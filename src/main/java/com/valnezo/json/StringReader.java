/*
 * Reads a field as a string for FieldReader and returns null when the key is absent, holds JSON
 * null, or fails to read, rather than throwing.
 */
package com.valnezo.json;

import com.valnezo.sdk.parse.json.FieldReader;

import org.json.JSONObject;

final class StringReader implements FieldReader{
    public String readString(JSONObject json, String key){
        if(json.has(key) && !json.isNull(key)) {
            try {
                return json.getString(key);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public Object constructObjectFromJSONObject(JSONObject json, String key) {
        return readString(json, key);
    }
}
