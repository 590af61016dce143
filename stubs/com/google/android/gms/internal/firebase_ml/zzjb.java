// Stand-in for the ML SDK's internals (outside code): part of the cloud document model that VisionText reads.
package com.google.android.gms.internal.firebase_ml;

/** An entity found in an image: its score, description and id. */
public class zzjb {
    private final Float score;
    private final String description;
    private final String mid;

    public zzjb(Float score, String description, String mid) {
        this.score = score;
        this.description = description;
        this.mid = mid;
    }

    public Float zzhv() {
        return score;
    }

    public String getDescription() {
        return description;
    }

    public String getMid() {
        return mid;
    }
}
