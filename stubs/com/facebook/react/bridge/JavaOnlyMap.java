// Stand-in for React Native: WritableMap kept as a Java map.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Lacks hasKey, isNull, getDouble, getArray and their putters, which React Native's JavaOnlyMap
 * has.
 */
public class JavaOnlyMap implements WritableMap {
    private final Map<String, Object> values = new HashMap<>();

    /** A map from JS values: nested maps become ReadableMaps. */
    @SuppressWarnings("unchecked")
    public static JavaOnlyMap from(Map<String, ?> map) {
        JavaOnlyMap result = new JavaOnlyMap();
        for (Map.Entry<String, ?> e : map.entrySet()) {
            Object value = e.getValue();
            result.values.put(e.getKey(), value instanceof Map ? from((Map<String, ?>) value) : value);
        }
        return result;
    }

    void put(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public String getString(String name) {
        return (String) values.get(name);
    }

    @Override
    public int getInt(String name) {
        return ((Number) values.get(name)).intValue();
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) values.get(name);
    }

    @Override
    public ReadableMap getMap(String name) {
        return (ReadableMap) values.get(name);
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        values.put(key, value);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            result.put(e.getKey(), toJava(e.getValue()));
        }
        return result;
    }

    static Object toJava(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        }
        return value instanceof WritableArray ? ((WritableArray) value).toArrayList() : value;
    }

    @Override
    public String toString() {
        return toHashMap().toString();
    }
}
