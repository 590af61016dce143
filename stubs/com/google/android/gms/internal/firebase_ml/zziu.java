// Stand-in for the ML SDK's internals (outside code): part of the cloud document model that VisionText reads.
package com.google.android.gms.internal.firebase_ml;

import java.util.List;

/** A block: its paragraphs. */
public class zziu extends zzjq {
    private final List<zzjm> paragraphs;

    public zziu(zzja box, zzjt property, Float confidence, List<zzjm> paragraphs) {
        super(box, property, confidence);
        this.paragraphs = paragraphs;
    }

    public List<zzjm> getParagraphs() {
        return paragraphs;
    }
}
