package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

/**
 * A face that the face detector found, by its bounding box.
 */
public class FirebaseVisionFace {
  private final Rect boundingBox;

  public FirebaseVisionFace(Rect boundingBox) {
    // The Rect is stored as given, so later changes to it show through getBoundingBox().
    this.boundingBox = boundingBox;
  }

  public Rect getBoundingBox() {
    return boundingBox;
  }
}
