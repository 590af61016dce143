package com.google.firebase.ml.options;

/** Defines supported features. */
public enum MlFeature {
  /**
   * Adding a constant here does not add an option; FeatureOptions and its builder must change too.
   */
  FACE_DETECTION,
  SMART_REPLY,
  TRANSLATE,
}
