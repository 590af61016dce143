package com.google.firebase.ml.vision.text;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The options for a {@link FirebaseVisionTextRecognizer} object. */
public class FirebaseVisionCloudTextRecognizerOptions {

  /** The sparse model for cloud text detection. */
  public static final int SPARSE_MODEL = 1;

  /** The dense model for cloud text detection. */
  public static final int DENSE_MODEL = 2;

  /**
   * Stored by reference, not copied. A list passed to the builder and changed later also changes
   * these options and their hashCode.
   */
  private final List<String> hintedLanguages;
  private final int modelType;
  /**
   * Stored apart from modelType, so dense can be enabled while modelType stays SPARSE_MODEL.
   */
  private final boolean denseModelEnabled;

  private FirebaseVisionCloudTextRecognizerOptions(
      @NonNull List<String> hintedLanguages, int modelType, boolean denseModelEnabled) {
    Preconditions.checkNotNull(hintedLanguages, "Provided hinted languages can not be null");
    this.hintedLanguages = hintedLanguages;
    this.modelType = modelType;
    this.denseModelEnabled = denseModelEnabled;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    if (!(other instanceof FirebaseVisionCloudTextRecognizerOptions)) {
      return false;
    }

    FirebaseVisionCloudTextRecognizerOptions o = (FirebaseVisionCloudTextRecognizerOptions) other;

    // List equality depends on order; the builder sorts the hints, so the same languages given in
    // any order compare equal.
    return hintedLanguages.equals(o.getHintedLanguages())
        && modelType == o.getModelType()
        && denseModelEnabled == o.getDenseModelEnabled();
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal options hash alike and can serve as cache
    // keys.
    return Objects.hashCode(hintedLanguages, modelType, denseModelEnabled);
  }

  /** Returns the list of user-provided hinted languages. */
  public List<String> getHintedLanguages() {
    return hintedLanguages;
  }

  /** Returns the model type we are running in. */
  public int getModelType() {
    return modelType;
  }

  /** Returns true if dense model is enabled in the options. */
  public final boolean getDenseModelEnabled() {
    return denseModelEnabled;
  }

  /** The builder for creating a {@link FirebaseVisionCloudTextRecognizerOptions} instance. */
  public static class Builder {
    /**
     * Starts empty, so build() never gets a null list unless one is set, and the setter rejects
     * null.
     */
    private List<String> hintedLanguages = new ArrayList<>();
    @ModelType private int modelType = SPARSE_MODEL;
    private boolean denseModelEnabled = false;

    /**
     * Sets a list of languages to help recognition. The given list is sorted in place.
     */
    public Builder setHintedLanguages(@NonNull List<String> hintedLanguages) {
      Preconditions.checkNotNull(hintedLanguages, "Provided hinted languages can not be null");
      this.hintedLanguages = hintedLanguages;
      // Sorts the caller's own list, so the caller sees its list reordered after this call.
      Collections.sort(hintedLanguages);
      return this;
    }

    /** Enables the dense model flag in the options. */
    public Builder enableDenseModel() {
      this.denseModelEnabled = true;
      return this;
    }

    /**
     * Sets the model type to a specific {@link ModelType}.
     *
     * @param modelType {@link #SPARSE_MODEL} (the default) or {@link #DENSE_MODEL}.
     */
    public Builder setModelType(@ModelType int modelType) {
      // Rejects any other int at run time, because the IntDef check applies only at compile time.
      Preconditions.checkArgument(modelType == SPARSE_MODEL || modelType == DENSE_MODEL,
          "modelType should be either SPARSE_MODEL or DENSE_MODEL");
      this.modelType = modelType;
      return this;
    }

    /** Creates an instance of {@link FirebaseVisionCloudTextRecognizerOptions} with the options. */
    public FirebaseVisionCloudTextRecognizerOptions build() {
      return new FirebaseVisionCloudTextRecognizerOptions(hintedLanguages, modelType,
          denseModelEnabled);
    }
  }

  /**
   * Source retention: lint checks it, but it is gone at run time, which is why setModelType checks
   * by hand.
   */
  @IntDef({SPARSE_MODEL, DENSE_MODEL})
  @Retention(RetentionPolicy.SOURCE)
  public @interface ModelType {}
}
