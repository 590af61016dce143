/*
 * Final class with only a private constructor, so outside code can't create instances.
 */
package com.google.firebase.ml;

public final class MlUtils {
  private MlUtils() {}
}
