/*
 * Wraps a bitmap together with metadata that records its width and height, captured once when the
 * image is made. fromBitmap is the only way in, and it rejects null before the constructor reads
 * the bitmap's size.
 */
package com.google.firebase.ml.vision.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

/**
 * An image for the detectors: a bitmap and its metadata.
 */
public class FirebaseVisionImage {
  private final Bitmap bitmap;
  private final ImageMetadata metadata;

  private FirebaseVisionImage(Bitmap bitmap) {
    this.bitmap = bitmap;
    this.metadata = new ImageMetadata.Builder()
        .setWidth(bitmap.getWidth())
        .setHeight(bitmap.getHeight())
        .setFormat(ImageMetadata.FORMAT_NV21)
        .build();
  }

  public static FirebaseVisionImage fromBitmap(@NonNull Bitmap bitmap) {
    // checkNotNull throws NullPointerException with this message on null, and otherwise returns
    // the bitmap.
    return new FirebaseVisionImage(Preconditions.checkNotNull(bitmap, "Bitmap can not be null"));
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public ImageMetadata getMetadata() {
    return metadata;
  }
}
