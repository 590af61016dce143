package com.google.firebase.ml.vision.text;

import androidx.annotation.NonNull;

/**
 * The text that a text recognizer found in an image.
 */
public class FirebaseVisionText {
  private final String text;

  /**
   * The string is kept as given, so getText returns the same reference.
   */
  public FirebaseVisionText(@NonNull String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
