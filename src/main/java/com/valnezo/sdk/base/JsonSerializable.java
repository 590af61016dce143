package com.valnezo.sdk.base;

/** Writes itself as JSON. */
public interface JsonSerializable {
    /**
     * Returns this object's JSON form.
     */
    Object toJson();
}
