// Stand-in for the ML SDK's internals (outside code): part of the cloud document model that VisionText reads.
package com.google.android.gms.internal.firebase_ml;

/** A symbol: its text. */
public class zzjr extends zzjq {
    private final String text;

    public zzjr(zzja box, zzjt property, Float confidence, String text) {
        super(box, property, confidence);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
