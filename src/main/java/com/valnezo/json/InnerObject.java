package com.valnezo.json;

/** A value written into JSON as it is. */
public class InnerObject<T> {
    /**
     * Set once; getValue returns this same reference.
     */
    public final T value;

    public InnerObject(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
