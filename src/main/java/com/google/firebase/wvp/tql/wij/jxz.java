package com.google.firebase.wvp.tql.wij;

import android.graphics.Rect;

/**
 * A face that the face detector found, by its bounding box.
 */
public class jxz {
  private final Rect boundingBox;

  public jxz(Rect boundingBox) {
    this.boundingBox = boundingBox;
  }

  public Rect getBoundingBox() {
    return boundingBox;
  }
}
