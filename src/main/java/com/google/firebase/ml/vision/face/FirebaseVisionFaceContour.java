/*
 * Pairs a contour type, meant to be one of the int constants 1 to 14, with the list of points that
 * trace it. Neither the type nor the list is checked, and toString formats both through the zzkj
 * helper.
 */
package com.google.firebase.ml.vision.face;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.firebase_ml.zzkj;
import com.google.firebase.ml.vision.image.VisionPoint;

import java.util.List;

public class FirebaseVisionFaceContour {
  /**
   * ALL_POINTS through NOSE_BOTTOM run 1 to 14 without gaps; the type field holds one of them only
   * if the caller passed one.
   */
  public static final int ALL_POINTS = 1;
  public static final int FACE = 2;
  public static final int LEFT_EYEBROW_TOP = 3;
  public static final int LEFT_EYEBROW_BOTTOM = 4;
  public static final int RIGHT_EYEBROW_TOP = 5;
  public static final int RIGHT_EYEBROW_BOTTOM = 6;
  public static final int LEFT_EYE = 7;
  public static final int RIGHT_EYE = 8;
  public static final int UPPER_LIP_TOP = 9;
  public static final int UPPER_LIP_BOTTOM = 10;
  public static final int LOWER_LIP_TOP = 11;
  public static final int LOWER_LIP_BOTTOM = 12;
  public static final int NOSE_BRIDGE = 13;
  public static final int NOSE_BOTTOM = 14;

  private final int type;
  private final List<VisionPoint> points;

  @ContourType
  public int getFaceContourType() {
    return type;
  }


  public List<VisionPoint> getPoints() {
    return points;
  }

  /**
   * The list is stored as passed, so later changes by the caller show through getPoints().
   */
  public FirebaseVisionFaceContour(@ContourType int type, @NonNull List<VisionPoint> points) {
    this.type = type;
    this.points = points;
  }

  @Override
  public String toString() {
    // points.toArray() copies the list while it is being formatted, so the text shows the list's
    // contents at that moment.
    return zzkj.zzaz("FirebaseVisionFaceContour")
        .zzb("type", type)
        .zzh("points", points.toArray())
        .toString();
  }

  public @interface ContourType {}
}
