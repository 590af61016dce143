// Stand-in for the ML SDK's internals (outside code): builds "Name{key=value, ...}" strings.
package com.google.android.gms.internal.firebase_ml;

import java.util.Arrays;

public final class zzkj {
    private final StringBuilder text;
    private boolean first = true;

    private zzkj(String name) {
        text = new StringBuilder(name).append('{');
    }

    public static zzkj zzaz(String name) {
        return new zzkj(name);
    }

    public zzkj zzh(String key, Object value) {
        text.append(first ? "" : ", ").append(key).append('=')
                .append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
        first = false;
        return this;
    }

    public zzkj zzb(String key, int value) {
        return zzh(key, value);
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
