package com.google.firebase.ml.vision.label;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzmd;

import javax.annotation.concurrent.Immutable;

/** Immutable holder class for confidence value options. */
@Immutable
public class ConfidenceValue {

  private final float confidence;

  private ConfidenceValue(float confidence) {
    this.confidence = confidence;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ConfidenceValue)) {
      return false;
    }
    // Uses == on primitives, so a NaN value is never equal to itself; the builder rejects NaN, so
    // built instances are not affected.
    return this.confidence == ((ConfidenceValue) other).confidence;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(confidence);
  }

  /** Returns the confidence value set to be used to filter out results. */
  public float getConfidence() {
    return confidence;
  }

  /**
   * Converts the {@link ConfidenceValue} to the {@link
   * com.google.android.gms.internal.firebase_ml.zzmd.zzy} proto.
   */
  public final zzmd.zzy toProto() {
    return (zzmd.zzy) zzmd.zzy.zzko()
        .zzq(confidence)
        .zzrj();
  }

  /** The builder class for {@link ConfidenceValue} */
  public static class Builder {
    /**
     * Default 0.5 when setConfidence is never called.
     */
    private float confidence = 0.5f;

    /** Sets the minimum confidence value of results to keep. */
    public Builder setConfidence(float confidence) {
      // Accepts only [0, 1] inclusive; NaN fails because Float.compare places it above 1.
      Preconditions.checkArgument(
          Float.compare(confidence, 0) >= 0 && Float.compare(confidence, 1) <= 0,
          "Confidence Threshold should be in range [0.0f, 1.0f].");
      this.confidence = confidence;
      return this;
    }

    public ConfidenceValue build() {
      return new ConfidenceValue(confidence);
    }
  }
}
