// Stand-in for the ML SDK's internals (outside code): the per-app event logger; it keeps what it logs.
package com.google.android.gms.internal.firebase_ml;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class zznu {
    private static final Map<String, zznu> loggers = new ConcurrentHashMap<>();

    private final List<String> events = new CopyOnWriteArrayList<>();

    public static zznu zza(FirebaseApp app, int component) {
        return loggers.computeIfAbsent(app.getPersistenceKey() + "/" + component, key -> new zznu());
    }

    public void zza(zzmd.zzq event, zzmn type) {
        events.add(type + " " + event);
    }

    /** The events logged, each its type then its proto. */
    public List<String> events() {
        return events;
    }
}
