// Stand-in for the ML SDK's internals (outside code): part of the cloud document model that VisionText reads.
package com.google.android.gms.internal.firebase_ml;

/** A detected language. */
public class zziz {
    private final String languageCode;

    public zziz(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
