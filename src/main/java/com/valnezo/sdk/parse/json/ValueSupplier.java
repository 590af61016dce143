package com.valnezo.sdk.parse.json;

/** Gives a value where a JSON object has none. */
public interface ValueSupplier<T> {
    /**
     * Called for a default where the JSON lacks the value.
     */
    T get();
}
