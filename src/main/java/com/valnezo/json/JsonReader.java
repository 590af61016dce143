package com.valnezo.json;

import android.text.TextUtils;

import com.valnezo.sdk.data.Parsers.ArrayParser;
import com.valnezo.sdk.data.Parsers.FieldParser;
import com.valnezo.sdk.entity.Keyed;
import com.valnezo.sdk.parse.json.ArrayReader;
import com.valnezo.sdk.parse.json.ElementReader;
import com.valnezo.sdk.parse.json.FieldReader;
import com.valnezo.sdk.parse.json.ObjectReader;
import com.valnezo.sdk.parse.json.ValueSupplier;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to parse JSON object.
 */
public class JsonReader {

    private static final FieldReader<Long> longReader = new LongReader();
    private static final FieldReader<String> stringReader = new StringReader();
    public final JSONObject json;


    /**
     * Creates a reader instance.
     * <p></p>
     * @param json the JSONObject.
     */
    public JsonReader(JSONObject json) {
        this.json = json;
    }

    /**
     * Creates a reader instance from a string representing a JSON.
     * <p></p>
     * @param json  the JSON string.
     * @return      the reader instance.
     */
    public static JsonReader fromString(String json) {
        if(!TextUtils.isEmpty(json)) {
            try {
                return new JsonReader(new JSONObject(json));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Parses a boolean value contained in the key.
     * <p></p>
     * @param key   the key.
     * @param def   the default value if cannot parse.
     * @return      the boolean value.
     */
    public boolean getBoolean(String key, boolean def) {
        // The has check keeps def for a missing key; optBoolean also returns def when the value
        // can't be read as a boolean.
        if(json.has(key)) {
            return json.optBoolean(key, def);
        } else {
            return def;
        }
    }

    /**
     * Parses a string value contained in the key.
     * <p></p>
     * @param key   the key
     * @return      the string value.
     */
    public String getString(String key) {
        return getStringOrDefault(key, (String)null);
    }

    // Reads the array in the key and indexes its items by their own keys.
    public <K, V extends Keyed<K>> HashMap<K, V> getMap(String key, ArrayReader<V> reader) {
        V[] array = getArray(key, reader);
        if(array != null) {
            HashMap<K, V> map = new HashMap<>(array.length);
            for(V item : array) {
                // Items with the same key overwrite each other, so the last one in the array wins.
                // A null item would throw here.
                map.put(item.key(), item);
            }
            return map;
        }
        return null;
    }

    /**
     * Parses a int value contained in the key.
     * <p></p>
     * @param key   the key.
     * @param def   the default value if cannot parse.
     * @return      the int value.
     */
    public int getInt(String key, int def) {
        if(json.has(key)) {
            return json.optInt(key, def);
        } else {
            return def;
        }
    }

    /**
     * Parses a long value contained in the key.
     * <p/>
     * @param key the key.
     * @return the long value.
     */
    public Long getLong(String key) {
        // Returns null for a missing key, a non-numeric value, or a JSON null.
        if(json.has(key)) {
            try {
                return json.getLong(key);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public long getLongOrDefault(String key, long def) {
        if(json.has(key)) {
            return json.optLong(key, def);
        } else {
            return def;
        }
    }

    public long getLongOrCompute(String key, ValueSupplier<Long> defFunc) {
        Long value = getObjectOrFallback(key, longReader, defFunc);
        // Unboxing throws if the value is absent and defFunc supplies null.
        return value;
    }

    /**
     * Parses a double value contained in the key.
     * <p></p>
     * @param key   the key.
     * @param def   the default value if cannot parse.
     * @return      the double value.
     */
    public double getDouble(String key, double def) {
        if(json.has(key)) {
            return json.optDouble(key, def);
        } else {
            return def;
        }
    }

    /**
     * Parses a string value contained in the key.
     * <p></p>
     * @param key   the key
     * @param def   the default value if cannot parse.
     * @return      the string value.
     */
    public String getStringOrDefault(String key, String def) {
        // A JSON null counts as missing and gives def, not the text "null".
        if(json.has(key) && !json.isNull(key)) {
            return json.optString(key, def);
        } else {
            return def;
        }
    }

    // Follows the nested objects named by all keys but the last, then reads the string in the last key.
    public String getNestedString(String ...keys) {
        String result = null;
        if(keys.length > 0){
            JSONObject obj = json;
            // The loop stops early once a level is missing; obj is then null and the result stays
            // null.
            for(int i = 0; i < keys.length - 1 && obj != null; i++) {
                try {
                    obj = obj.optJSONObject(keys[i]);
                }
                catch (Exception e){
                    e.printStackTrace();
                    obj = null;
                }
            }

            if(obj != null){
                // With one key, the string is read straight from the root object.
                result = stringReader.constructObjectFromJSONObject(obj, keys[keys.length - 1]);
            }
        }

        return result;
    }

    /**
     * Reads a custom object contained in the key.
     * <p></p>
     * @param key       the key.
     * @param reader    the custom reader used to read the JSONObject.
     * @return          the object read.
     * @param <T>       the type of object.
     */
    public <T> T getObject(String key, FieldReader<T> reader) {
        return reader.constructObjectFromJSONObject(json, key);
    }

    private <T> T getObjectOrFallback(String key, FieldReader<T> reader, ValueSupplier<T> fallback) {
        T result = reader.constructObjectFromJSONObject(json, key);
        if(result != null) {
            return result;
        }
        else {
            return fallback.get();
        }
    }

    /**
     * Reads a custom object contained in the key.
     * <p></p>
     * @param key       the key.
     * @return          the object read.
     * @param <T>       the type of object.
     */
    public <T> T getObjectFrom(String key, FieldParser<T> reader) {
        return reader.constructFromObject(this.json, key);
    }

    /**
     * Reads a custom array contained in the key.
     * <p></p>
     * @param key       the key.
     * @param reader    the custom reader used to read each of objects in the array.
     * @return          the object array in the key.
     * @param <T>       the type of objects.
     */
    public <T> T[] getArray(String key, ArrayReader<T> reader) {
        if(json.has(key)) {
            try {
                JSONArray jsons = json.getJSONArray(key);
                // getJSONArray throws rather than returning null, so a non-array value ends up in
                // the catch and gives null.
                if(jsons != null) {
                    return reader.constructArrayFromJSONArray(jsons);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public <T> T[] getTypedArray(String key, ArrayParser<T> reader) {
        if(json.has(key)) {
            try {
                JSONArray array = json.getJSONArray(key);
                return reader.parse(array);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads strings contained in an array and fill the array.
     * <p/>
     * @param key the key
     * @param ret the result array.
     */
    public void fillStrings(String key, String[] ret) {
        if(json.has(key)) {
            JSONArray array = json.optJSONArray(key);
            if(array != null) {
                int len = array.length();

                // Fills only up to the shorter of the two lengths. Extra slots in ret keep their
                // earlier values, and nulls in the array become empty strings.
                for(int i = 0; i < ret.length && i < len; i++) {
                    if (!array.isNull(i)) {
                        ret[i] = array.optString(i, "");
                    } else {
                        ret[i] = "";
                    }
                }
            }
        }
    }

    /**
     * Reads objects contained in an array and fill the array.
     * <p/>
     * @param key       the key.
     * @param ret       the result array.
     * @param reader    the custom reader used to read each of objects in the array.
     * @param <T>       the type of objects.
     */
    public <T> void fillArray(String key, T[] ret, ElementReader<T> reader) {
        if(json.has(key)) {
            JSONArray array = json.optJSONArray(key);
            if(array != null) {
                int len = array.length();
                // Copies only as far as both lengths allow; array nulls become null entries.
                for(int i = 0; i < ret.length && i < len; i++) {
                    if (!array.isNull(i)) {
                        ret[i] = reader.read(array, i);
                    } else {
                        ret[i] = null;
                    }
                }
            }
        }
    }

    public <K> K getMapped(String key, HashMap<String, K> map) {
        try {
            String value = getString(key);
            // A missing key looks up null in map, so that gives whatever map holds under null.
            return map.get(value);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses an object from a string representing a JSON data.
     * <p></p>
     * @param json      the JSON data.
     * @param reader    the custom read for the object.
     * @param <T>       the type of the object.
     * @return          the object parsed.
     */
    public static <T> T parseObject(String json, ObjectReader<T> reader) {
        if(!TextUtils.isEmpty(json)) {
            try {
                return reader.constructObjectOfJSONObject(new JSONObject(json));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
