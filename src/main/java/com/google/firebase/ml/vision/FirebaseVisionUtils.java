/*
 * Declares a final class with no members; its private constructor stops any code outside the class
 * from creating instances.
 */
package com.google.firebase.ml.vision;

public final class FirebaseVisionUtils {

  private FirebaseVisionUtils() {}
}
