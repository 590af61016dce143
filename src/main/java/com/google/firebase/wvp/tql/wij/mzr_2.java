package com.google.firebase.wvp.tql.wij;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.firebase_ml.zzkj;

/**
 * Holds one landmark: an int type from the constants below and a position.
 */
public class mzr_2 {
  /**
   * Constant values are not contiguous; 2 and 8 have no constant here.
   */
  public static final int ykc = 0;
  public static final int mdu = 1;
  public static final int wft = 3;
  public static final int wij = 4;
  public static final int mzr = 5;
  public static final int wbj = 6;
  public static final int fly = 7;
  public static final int kmp = 9;
  public static final int wvp = 10;
  public static final int zqr = 11;

  private final int jxz;
  private final com.google.firebase.wvp.tql.image.VisionPoint tql;

  @jxz
  public int jxz() {
    return jxz;
  }

  public com.google.firebase.wvp.tql.image.VisionPoint tql() {
    return tql;
  }

  /**
   * Position is annotated with g and stored as given.
   */
  mzr_2(@jxz int type, @NonNull com.google.firebase.wvp.tql.image.VisionPoint position) {
    this.jxz = type;
    this.tql = position;
  }

  @Override
  public String toString() {
    // Builds a labelled string of type and position for logging.
    return zzkj.zzaz("FirebaseVisionFaceLandmark")
        .zzb("type", jxz)
        .zzh("position", tql)
        .toString();
  }

  public @interface jxz {}
}
