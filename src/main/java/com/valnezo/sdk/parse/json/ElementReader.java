package com.valnezo.sdk.parse.json;

import org.json.JSONArray;

/** Reads the item at an index of a JSON array. */
public interface ElementReader<T> {
    /**
     * Reads the element at index of array.
     */
    T read(JSONArray array, int index);
}
