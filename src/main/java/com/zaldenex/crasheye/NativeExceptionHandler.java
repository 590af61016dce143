package com.zaldenex.crasheye;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the values that native crash reports carry, such as whether the app is in the foreground.
 */
public class NativeExceptionHandler {
    /**
     * One shared instance, made when the class loads.
     */
    private static final NativeExceptionHandler INSTANCE = new NativeExceptionHandler();

    /**
     * A ConcurrentHashMap throws NullPointerException on a null key or value.
     */
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static NativeExceptionHandler instance() {
        return INSTANCE;
    }

    public void setValue(String key, String value) {
        values.put(key, value);
    }
}
