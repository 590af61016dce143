// Stand-in for the ML SDK's internals (outside code): a detector's cache key, an app and its options.
package com.google.android.gms.internal.firebase_ml;

import java.util.Objects;

public final class zznt<T> {
    private final String appKey;
    private final T options;

    private zznt(String appKey, T options) {
        this.appKey = appKey;
        this.options = options;
    }

    public static <T> zznt<T> zzj(String appKey, T options) {
        return new zznt<>(appKey, options);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zznt && appKey.equals(((zznt<?>) other).appKey) && Objects.equals(options, ((zznt<?>) other).options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appKey, options);
    }
}
