/*
 * Holds a single contour mode, set through Builder and fixed once built. Two instances are equal,
 * and hash alike, exactly when their modes match, so they can serve as map keys. toProto hands the
 * mode to zzmd.zzw.zza.zzb.
 */
package com.google.firebase.ml.vision.face;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.firebase_ml.zzmd;

/**
 * Options of the face detector: its contour mode.
 */
public class FirebaseVisionFaceDetectorOptions {
  public static final int NO_CONTOURS = 1;
  public static final int ALL_CONTOURS = 2;

  private final int contourMode;

  private FirebaseVisionFaceDetectorOptions(int contourMode) {
    this.contourMode = contourMode;
  }

  /** The contour mode: NO_CONTOURS or ALL_CONTOURS. */
  public int getContourMode() {
    return contourMode;
  }

  /** These options as the creation log records them. */
  public zzmd.zzw.zza toProto() {
    return zzmd.zzw.zza.zzb(contourMode);
  }

  @Override
  public boolean equals(Object other) {
    return other == this || other instanceof FirebaseVisionFaceDetectorOptions
        && contourMode == ((FirebaseVisionFaceDetectorOptions) other).contourMode;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(contourMode);
  }

  public static class Builder {
    /**
     * A build() with no setContourMode call yields NO_CONTOURS.
     */
    private int contourMode = NO_CONTOURS;

    /**
     * Any int is accepted; the value is not checked against the two constants.
     */
    public Builder setContourMode(int contourMode) {
      this.contourMode = contourMode;
      return this;
    }

    public FirebaseVisionFaceDetectorOptions build() {
      return new FirebaseVisionFaceDetectorOptions(contourMode);
    }
  }
}
