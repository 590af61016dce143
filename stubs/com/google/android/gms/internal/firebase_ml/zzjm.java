// Stand-in for the ML SDK's internals (outside code): part of the cloud document model that VisionText reads.
package com.google.android.gms.internal.firebase_ml;

import java.util.List;

/** A paragraph: its words. */
public class zzjm extends zzjq {
    private final List<zzjx> words;

    public zzjm(zzja box, zzjt property, Float confidence, List<zzjx> words) {
        super(box, property, confidence);
        this.words = words;
    }

    public List<zzjx> getWords() {
        return words;
    }
}
