/*
 * Returns one labeler per app persistence key and options, and labels images with it. processImage
 * runs ImageLabeler.label on the bitmap on the calling thread and wraps each label as a
 * LabelResult. It then hands the list, through an already-completed task, to a ThresholdFilter
 * built around this labeler.
 */
package com.google.firebase.ml.vision.label;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zznt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.vision.label.ImageLabel;
import com.google.android.gms.vision.label.ImageLabeler;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.image.FirebaseVisionImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Labels images, keeping the labels at or above its options' confidence threshold; one per app and options.
 */
public class FirebaseVisionImageLabeler {
  private static final Map<zznt<ConfidenceThresholdOptions>, FirebaseVisionImageLabeler> labelers = new HashMap<>();

  /**
   * Package-visible rather than private, so other code in this package can read the options from a
   * labeler.
   */
  final ConfidenceThresholdOptions options;

  private FirebaseVisionImageLabeler(ConfidenceThresholdOptions options) {
    this.options = options;
  }

  public static synchronized FirebaseVisionImageLabeler getInstance(
      @NonNull FirebaseApp app, @NonNull ConfidenceThresholdOptions options) {
    Preconditions.checkNotNull(app, "You must provide a valid FirebaseApp.");
    Preconditions.checkNotNull(options, "You must provide valid labeler options.");
    zznt<ConfidenceThresholdOptions> key = zznt.zzj(app.getPersistenceKey(), options);
    FirebaseVisionImageLabeler labeler = labelers.get(key);
    if (labeler == null) {
      labeler = new FirebaseVisionImageLabeler(options);
      labelers.put(key, labeler);
    }
    return labeler;
  }

  @SuppressWarnings("unchecked")
  public Task<List<LabelResult>> processImage(@NonNull FirebaseVisionImage image) {
    List<LabelResult> labels = new ArrayList<>();
    for (ImageLabel label : ImageLabeler.label(image.getBitmap())) {
      labels.add(new LabelResult(label));
    }
    // continueWith without an executor runs the filter on the main thread, so the returned task
    // can still be pending when this method returns.
    return Tasks.forResult(labels).continueWith(new ThresholdFilter(this));
  }
}
