// Stand-in for the ML SDK's internals (outside code): part of the cloud document model that VisionText reads.
package com.google.android.gms.internal.firebase_ml;

/** A detected break: its type name ("SPACE", "LINE_BREAK", ...) and whether it comes before the text. */
public class zzjk {
    private final String type;
    private final Boolean isPrefix;

    public zzjk(String type, Boolean isPrefix) {
        this.type = type;
        this.isPrefix = isPrefix;
    }

    public String getType() {
        return type;
    }

    public Boolean zzht() {
        return isPrefix;
    }
}
