package com.google.firebase.wvp.tql.wij;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.firebase_ml.zzmd;

/**
 * Options of the face detector.
 */
public class zqr_2 {
  public static final int NO_CONTOURS = 1;
  public static final int ALL_CONTOURS = 2;
  public static final int FAST = 1;
  public static final int ACCURATE = 2;

  private final int contourMode;
  private final int performanceMode;
  private final float minFaceSize;
  private final boolean trackingEnabled;

  private zqr_2(int contourMode, int performanceMode, float minFaceSize, boolean trackingEnabled) {
    this.contourMode = contourMode;
    this.performanceMode = performanceMode;
    this.minFaceSize = minFaceSize;
    this.trackingEnabled = trackingEnabled;
  }

  /** The contour mode: NO_CONTOURS or ALL_CONTOURS. */
  public int tql() {
    return contourMode;
  }

  /** These options as the creation log records them. */
  public zzmd.zzw.zza wij() {
    return zzmd.zzw.zza.zzb(contourMode, performanceMode, minFaceSize, trackingEnabled);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof zqr_2)) {
      return false;
    }
    zqr_2 that = (zqr_2) other;
    return contourMode == that.contourMode && performanceMode == that.performanceMode
        && Float.compare(minFaceSize, that.minFaceSize) == 0 && trackingEnabled == that.trackingEnabled;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(contourMode, performanceMode, minFaceSize, trackingEnabled);
  }

  public static class Builder {
    private int contourMode = NO_CONTOURS;
    private int performanceMode = FAST;
    private float minFaceSize = 0.1f;
    private boolean trackingEnabled = false;

    public Builder setContourMode(int contourMode) {
      this.contourMode = contourMode;
      return this;
    }

    public Builder setPerformanceMode(int performanceMode) {
      this.performanceMode = performanceMode;
      return this;
    }

    public Builder setMinFaceSize(float minFaceSize) {
      this.minFaceSize = minFaceSize;
      return this;
    }

    public Builder enableTracking() {
      this.trackingEnabled = true;
      return this;
    }

    public zqr_2 build() {
      return new zqr_2(contourMode, performanceMode, minFaceSize, trackingEnabled);
    }
  }
}
