package com.valnezo.json;

import com.valnezo.sdk.base.JsonSerializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to create a JSON object.
 */
public class JsonWriter {

    public final JSONObject json;

    /**
     * Creates a new JSON object.
     */
    public JsonWriter() {
        json = new JSONObject();
    }

    /**
     * Puts an integer value in the key.
     * <p></p>
     * @param key   the key.
     * @param value the value
     */
    public void put(String key, int value) {
        // A null key is ignored without error.
        if(key != null) {
            try {
                json.put(key, value);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new JSON object with another JSON object as copy.
     * <p/>
     * @param json the another JSON object.
     */
    public JsonWriter(JSONObject json) {
        // Copies by turning the object into text and parsing it again, so later changes to either
        // object do not reach the other.
        JSONObject ret;
        if(json != null) {
            try {
                ret = new JSONObject(json.toString());
            }
            catch (JSONException e) {
                e.printStackTrace();
                // If the copy fails, the writer starts empty instead of throwing.
                ret = new JSONObject();
            }
        }
        else {
            ret = new JSONObject();
        }
        this.json = ret;
    }

    /**
     * Puts an object bound with this key.
     * <p/>
     * @param key   the key.
     * @param value the object.
     */
    public void put(String key, JsonSerializable value) {
        // A null key or a null value leaves the object unchanged.
        if(key != null && value != null) {
            try {
                json.put(key, value.toJson());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts an array bound with this key.
     * <p/>
     * @param key   the key.
     * @param value the array.
     */
    public void putArray(String key, JsonSerializable[] value) {

        if(key != null && value != null) {
            try {
                JSONArray jsons = new JSONArray();
                for(JsonSerializable obj : value) {
                    // Null elements are dropped, so the output array can be shorter than the
                    // input.
                    if(obj != null) {
                        jsons.put(obj.toJson());
                    }
                }
                json.put(key, jsons);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts a generic array bound with this key.
     * <p/>
     * @param key   the key.
     * @param value the array.
     */
    public <T> void putArray(String key, T[] value) {

        if(key != null && value != null) {
            try {
                JSONArray jsons = new JSONArray();
                for(T obj : value) {
                    // Unlike the JsonSerializable overload, null elements are kept here.
                    jsons.put(obj);
                }
                json.put(key, jsons);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts an object bound with this key.
     * <p/>
     * @param key   the key.
     * @param value the object.
     */
    public <T> void put(String key, T value) {
        // A null value is skipped, so an existing entry under the key is not removed.
        if(key != null && value != null) {
            try {
                json.put(key, value);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts an InnerObject bound with this key.
     * <p/>
     * @param key   the key.
     * @param value the InnerObject.
     */
    public void put(String key, InnerObject value) {
        if(key != null && value != null) {
            try {
                json.put(key, value.value);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new JSON object and initializes it with a JSON String.
     * <p></p>
     * @param jsonStr   the JSON string
     * @return a new JSONObject.
     */
    public static JSONObject parseJson(String jsonStr) {
        // Returns null on bad JSON. A null jsonStr is handled by the JSONObject constructor, not
        // checked here.
        try {
            return new JSONObject(jsonStr);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
