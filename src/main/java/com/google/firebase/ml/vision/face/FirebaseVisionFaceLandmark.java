/*
 * Pairs a landmark type, one of the int constants, with the point where the landmark sits;
 * toString formats both through the zzkj helper.
 */
package com.google.firebase.ml.vision.face;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.firebase_ml.zzkj;
import com.google.firebase.ml.vision.image.VisionPoint;

public class FirebaseVisionFaceLandmark {
  /**
   * The values skip 2 and 8, so a type is not an index into a 10-entry array; the constructor
   * accepts any int.
   */
  public static final int MOUTH_BOTTOM = 0;
  public static final int LEFT_CHEEK = 1;
  public static final int LEFT_EAR = 3;
  public static final int LEFT_EYE = 4;
  public static final int MOUTH_LEFT = 5;
  public static final int NOSE_BASE = 6;
  public static final int RIGHT_CHEEK = 7;
  public static final int RIGHT_EAR = 9;
  public static final int RIGHT_EYE = 10;
  public static final int MOUTH_RIGHT = 11;

  private final int type;
  private final VisionPoint position;

  @LandmarkType
  public int getLandmarkType() {
    return type;
  }

  /**
   * Returns the stored point itself, not a copy.
   */
  public VisionPoint getPosition() {
    return position;
  }

  /**
   * The position is stored as given.
   */
  FirebaseVisionFaceLandmark(@LandmarkType int type, @NonNull VisionPoint position) {
    this.type = type;
    this.position = position;
  }

  @Override
  public String toString() {
    return zzkj.zzaz("FirebaseVisionFaceLandmark")
        .zzb("type", type)
        .zzh("position", position)
        .toString();
  }

  public @interface LandmarkType {}
}
