package com.google.firebase.wvp.tql.wij;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.firebase_ml.zzmd;

/**
 * Options of the face detector: its contour mode.
 */
public class zqr_2 {
  public static final int NO_CONTOURS = 1;
  public static final int ALL_CONTOURS = 2;

  private final int contourMode;

  private zqr_2(int contourMode) {
    this.contourMode = contourMode;
  }

  /** The contour mode: NO_CONTOURS or ALL_CONTOURS. */
  public int tql() {
    return contourMode;
  }

  /** These options as the creation log records them. */
  public zzmd.zzw.zza wij() {
    return zzmd.zzw.zza.zzb(contourMode);
  }

  @Override
  public boolean equals(Object other) {
    return other == this || other instanceof zqr_2 && contourMode == ((zqr_2) other).contourMode;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(contourMode);
  }

  public static class Builder {
    private int contourMode = NO_CONTOURS;

    public Builder setContourMode(int contourMode) {
      this.contourMode = contourMode;
      return this;
    }

    public zqr_2 build() {
      return new zqr_2(contourMode);
    }
  }
}
