// Stand-in for the ML SDK's internals (outside code): part of the cloud document model that VisionText reads.
package com.google.android.gms.internal.firebase_ml;

import java.util.List;

/** A word: its symbols. */
public class zzjx extends zzjq {
    private final List<zzjr> symbols;

    public zzjx(zzja box, zzjt property, Float confidence, List<zzjr> symbols) {
        super(box, property, confidence);
        this.symbols = symbols;
    }

    public List<zzjr> getSymbols() {
        return symbols;
    }
}
