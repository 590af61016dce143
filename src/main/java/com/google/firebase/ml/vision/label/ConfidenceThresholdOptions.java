package com.google.firebase.ml.vision.label;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import javax.annotation.concurrent.Immutable;

/** Immutable holder class for confidence threshold options. */
@Immutable
public class ConfidenceThresholdOptions {

  private final float confidenceThreshold;
  private final boolean enabled;

  private ConfidenceThresholdOptions(float confidenceThreshold, boolean enabled) {
    this.confidenceThreshold = confidenceThreshold;
    this.enabled = enabled;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ConfidenceThresholdOptions)) {
      return false;
    }
    ConfidenceThresholdOptions that = (ConfidenceThresholdOptions) other;
    // Float.compare rather than == so that NaN equals NaN and 0.0f differs from -0.0f, keeping
    // equals consistent with the boxed floats hashed below.
    return Float.compare(this.confidenceThreshold, that.confidenceThreshold) == 0
        && this.enabled == that.enabled;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(confidenceThreshold, enabled);
  }

  /**
   * Returns the confidence threshold set to be used to filter out labeling result with confidence
   * lower than the given threshold.
   */
  public float getConfidenceThreshold() {
    return confidenceThreshold;
  }

  /** Returns {@code true} if the confidence threshold filter is enabled. */
  public boolean isEnabled() {
    return enabled;
  }

  /** The builder class for {@link ConfidenceThresholdOptions}. */
  public static class Builder {
    /**
     * Defaults used when no setter is called: threshold 0.5 with the filter off, so build() on a
     * fresh builder yields a disabled 0.5 threshold.
     */
    private float confidenceThreshold = 0.5f;
    private boolean enabled = false;

    /** Sets the minimum confidence threshold of labeling result to keep. */
    public Builder setConfidenceThreshold(float confidenceThreshold) {
      // Float.compare rejects NaN as well as values outside [0, 1], since NaN compares above every
      // number; both ends of the range are accepted.
      Preconditions.checkArgument(
          Float.compare(confidenceThreshold, 0) >= 0 && Float.compare(confidenceThreshold, 1) <= 0,
          "Confidence Threshold should be in range [0.0f, 1.0f].");
      this.confidenceThreshold = confidenceThreshold;
      return this;
    }

    /** Enables the confidence threshold filter. */
    public Builder enable() {
      // The builder gives no way to disable again; once enabled it stays enabled for every later
      // build().
      this.enabled = true;
      return this;
    }

    /** Returns the {@link ConfidenceThresholdOptions} instance. */
    public ConfidenceThresholdOptions build() {
      return new ConfidenceThresholdOptions(confidenceThreshold, enabled);
    }
  }
}
