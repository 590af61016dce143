// Stand-in for the on-device image labelling engine, which no served package stands for: it has no model, so it
// finds no label in any image.
package com.google.android.gms.vision.label;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.List;

public class ImageLabeler {
    public static List<ImageLabel> label(Bitmap image) {
        return Collections.emptyList();
    }
}
