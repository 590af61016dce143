// Stand-in for the ML SDK's internals (outside code): part of the cloud document model that VisionText reads.
package com.google.android.gms.internal.firebase_ml;

import android.graphics.Point;

import java.util.List;

/** A bounding polygon: its vertices. */
public class zzja {
    private final List<Point> vertices;

    public zzja(List<Point> vertices) {
        this.vertices = vertices;
    }

    public List<Point> getVertices() {
        return vertices;
    }
}
