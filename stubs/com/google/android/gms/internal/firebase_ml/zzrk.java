// Stand-in for the ML SDK's internals (outside code): a logging proto, built by setting its fields.
package com.google.android.gms.internal.firebase_ml;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class zzrk<T extends zzrk<T>> {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    protected T set(String field, Object value) {
        fields.put(field, value);
        return (T) this;
    }

    /** The field's value, or null. */
    public Object get(String field) {
        return fields.get(field);
    }

    /** Builds the proto. */
    public Object zzrj() {
        return this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + fields;
    }
}
