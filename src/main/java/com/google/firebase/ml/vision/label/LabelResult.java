package com.google.firebase.ml.vision.label;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.firebase_ml.zzjb;
import com.google.android.gms.internal.firebase_ml.zzpm;
import com.google.android.gms.vision.label.ImageLabel;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/** An immutable value object for the result of image labeling. */
@Immutable
public class LabelResult {

  @Nullable private final String mid;
  private final String text;
  private final float confidence;

  /**
   * Converts the labeling result object from Vision Internal API to the Firebase object used for
   * public facing API.
   */
  public LabelResult(@NonNull ImageLabel source) {
    this(source.getLabel(), source.getConfidence(), source.getMid());
  }

  @Nullable
  public static LabelResult fromProto(
      @Nullable zzjb label) {
    // A null proto gives a null result rather than an exception.
    if (label == null) {
      return null;
    }
    // The raw value read from the proto is converted before the constructor clamps it into [0, 1].
    float confidence = zzpm.zza(label.zzhv());
    String text = label.getDescription();
    String mid = label.getMid();
    return new LabelResult(text, confidence, mid);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LabelResult)) {
      return false;
    }
    LabelResult that = (LabelResult) other;
    // Confidence is compared with Float.compare so equals agrees with hashCode over the boxed
    // float.
    return Objects.equal(this.mid, that.getMid())
        && Objects.equal(this.text, that.getText())
        && Float.compare(this.confidence, that.getConfidence()) == 0;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(mid, text, confidence);
  }

  /** Returns the Machine Generated ID or {@code null} if mid is absent. */
  @Nullable
  public String getMid() {
    return mid;
  }

  /** Returns the label text of the labeling result. */
  public String getText() {
    return text;
  }

  @VisibleForTesting
  private LabelResult(
      @Nullable String text, float confidence, @Nullable String mid) {
    // A null text becomes the empty string, so getText() never returns null while mid may stay
    // null.
    this.text = text == null ? "" : text;
    this.mid = mid;
    // Clamps the confidence value to fall inside range [0.0f, 1.0f].
    if (Float.compare(confidence, 0) < 0) {
      confidence = 0f;
    } else if (Float.compare(confidence, 1) > 0) {
      confidence = 1f;
    }
    this.confidence = confidence;
  }

  /** Returns the confidence value of the labeling result. */
  public float getConfidence() {
    return confidence;
  }
}
