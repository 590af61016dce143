package com.google.firebase.wvp.tql.wij;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.firebase_ml.zzkj;

import java.util.List;

/**
 * Holds one contour: an int type from 1 to 14 and its list of points.
 */
public class tql {
  public static final int ykc = 1;
  public static final int zqr = 2;
  public static final int mzr = 3;
  public static final int wvp = 4;
  public static final int wij = 5;
  public static final int kmp = 6;
  public static final int wft = 7;
  public static final int fly = 8;
  public static final int mdu = 9;
  public static final int wbj = 10;
  public static final int scw = 11;
  public static final int nyt = 12;
  public static final int srs = 13;
  public static final int por = 14;

  private final int jxz;
  private final List<com.google.firebase.wvp.tql.image.VisionPoint> tql;

  @jxz
  public int jxz() {
    return jxz;
  }


  public List<com.google.firebase.wvp.tql.image.VisionPoint> tql() {
    return tql;
  }

  /**
   * The list is stored as passed, so later changes by the caller show through tql().
   */
  public tql(@jxz int type, @NonNull List<com.google.firebase.wvp.tql.image.VisionPoint> points) {
    this.jxz = type;
    this.tql = points;
  }

  @Override
  public String toString() {
    // Points are turned into an array for printing; a null list would throw here.
    return zzkj.zzaz("FirebaseVisionFaceContour")
        .zzb("type", jxz)
        .zzh("points", tql.toArray())
        .toString();
  }

  public @interface jxz {}
}
