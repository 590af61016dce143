// Stand-in for the ML SDK's internals (outside code): part of the cloud document model that VisionText reads.
package com.google.android.gms.internal.firebase_ml;

import java.util.List;

/** A document: its text and pages. */
public class zzjs {
    private final String text;
    private final List<zzjl> pages;

    public zzjs(String text, List<zzjl> pages) {
        this.text = text;
        this.pages = pages;
    }

    public String getText() {
        return text;
    }

    public List<zzjl> getPages() {
        return pages;
    }
}
