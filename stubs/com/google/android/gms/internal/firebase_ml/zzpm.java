// Stand-in for the ML SDK's internals (outside code): conversions of the cloud document model's values.
package com.google.android.gms.internal.firebase_ml;

import android.graphics.Point;
import android.graphics.Rect;

public final class zzpm {
    /** The box around the polygon's vertices, scaled back to the image; null without vertices. */
    public static Rect zza(zzja box, float scaleFactor) {
        if (box == null || box.getVertices() == null || box.getVertices().isEmpty()) {
            return null;
        }
        Rect rect = null;
        for (Point vertex : box.getVertices()) {
            int x = (int) (vertex.x / scaleFactor);
            int y = (int) (vertex.y / scaleFactor);
            if (rect == null) {
                rect = new Rect(x, y, x, y);
            } else {
                rect.union(x, y);
            }
        }
        return rect;
    }

    public static String zzch(String text) {
        return text == null ? "" : text;
    }

    public static float zza(Float value) {
        return value == null ? 0f : value;
    }
}
