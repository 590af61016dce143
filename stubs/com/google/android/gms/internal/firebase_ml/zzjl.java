// Stand-in for the ML SDK's internals (outside code): part of the cloud document model that VisionText reads.
package com.google.android.gms.internal.firebase_ml;

import java.util.List;

/** A page: its blocks. */
public class zzjl {
    private final List<zziu> blocks;

    public zzjl(List<zziu> blocks) {
        this.blocks = blocks;
    }

    public List<zziu> getBlocks() {
        return blocks;
    }
}
