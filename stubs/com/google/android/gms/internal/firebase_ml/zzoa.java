// Stand-in for the ML SDK's internals (outside code): each app's data collection switch, on until turned off.
package com.google.android.gms.internal.firebase_ml;

import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class zzoa {
    private static final Map<String, Boolean> enabled = new ConcurrentHashMap<>();

    public static boolean zzc(FirebaseApp app) {
        return enabled.getOrDefault(app.getPersistenceKey(), true);
    }

    public static void zza(FirebaseApp app, boolean isEnabled) {
        enabled.put(app.getPersistenceKey(), isEnabled);
    }
}
