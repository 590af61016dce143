// Stand-in for the ML SDK's internals (outside code): part of the cloud document model that VisionText reads.
package com.google.android.gms.internal.firebase_ml;

/** What a block, paragraph, word and symbol have: a box, a property (break and languages) and a confidence. */
public abstract class zzjq {
    private final zzja box;
    private final zzjt property;
    private final Float confidence;

    protected zzjq(zzja box, zzjt property, Float confidence) {
        this.box = box;
        this.property = property;
        this.confidence = confidence;
    }

    public zzja zzhq() {
        return box;
    }

    public zzjt zzhr() {
        return property;
    }

    public Float getConfidence() {
        return confidence;
    }
}
