// Stand-in for the ML SDK's internals (outside code): part of the cloud document model that VisionText reads.
package com.google.android.gms.internal.firebase_ml;

import java.util.List;

/** A text property: the break detected after the text and the languages detected in it. */
public class zzjt {
    private final zzjk detectedBreak;
    private final List<zziz> languages;

    public zzjt(zzjk detectedBreak, List<zziz> languages) {
        this.detectedBreak = detectedBreak;
        this.languages = languages;
    }

    public zzjk zzhz() {
        return detectedBreak;
    }

    public List<zziz> zzia() {
        return languages;
    }
}
