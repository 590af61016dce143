// Stand-in for the ML SDK's internals (outside code): the per-app event logger, writing to the Android log.
package com.google.android.gms.internal.firebase_ml;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class zznu {
    private static final Map<String, zznu> loggers = new ConcurrentHashMap<>();

    public static zznu zza(FirebaseApp app, int component) {
        return loggers.computeIfAbsent(app.getPersistenceKey() + "/" + component, key -> new zznu());
    }

    public void zza(zzmd.zzq event, zzmn type) {
        Log.i("firebase_ml", type + " " + event);
    }
}
