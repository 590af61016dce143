/*
 * Returns one detector per key built from an app's persistence key and language hints, and turns
 * an image into landmark labels. getInstance fills a static map under the class lock. Each
 * detector keeps only its hints, which detectInImage hands with the image to zzqh.zzb. A
 * continuation then maps each returned proto to a LabelResult, so the caller gets a Task of the
 * list.
 */
package com.google.firebase.ml.vision.document;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzjb;
import com.google.android.gms.internal.firebase_ml.zznt;
import com.google.android.gms.internal.firebase_ml.zzqh;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.image.FirebaseVisionImage;
import com.google.firebase.ml.vision.label.LabelResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds landmarks in images through the cloud vision service; one per app and language hints.
 */
public class FirebaseVisionLandmarkDetector {
  /**
   * This is not a concurrent map; only getInstance, which is synchronized on the class, touches
   * it.
   */
  private static final Map<zznt<LanguageHints>, FirebaseVisionLandmarkDetector> detectors = new HashMap<>();

  private final LanguageHints options;

  private FirebaseVisionLandmarkDetector(LanguageHints options) {
    this.options = options;
  }

  public static synchronized FirebaseVisionLandmarkDetector getInstance(
      @NonNull FirebaseApp app, @NonNull LanguageHints options) {
    Preconditions.checkNotNull(app, "You must provide a valid FirebaseApp.");
    Preconditions.checkNotNull(options, "You must provide valid language hints.");
    zznt<LanguageHints> key = zznt.zzj(app.getPersistenceKey(), options);
    FirebaseVisionLandmarkDetector detector = detectors.get(key);
    if (detector == null) {
      detector = new FirebaseVisionLandmarkDetector(options);
      detectors.put(key, detector);
    }
    return detector;
  }

  /**
   * If the zzqh.zzb task fails, getResult throws inside the continuation and the returned task
   * fails with it; an empty result gives an empty list.
   */
  public Task<List<LabelResult>> detectInImage(@NonNull FirebaseVisionImage image) {
    return zzqh.zzb(image, options.getLanguages()).continueWith(task -> {
      List<LabelResult> landmarks = new ArrayList<>();
      for (zzjb landmark : task.getResult()) {
        landmarks.add(LabelResult.fromProto(landmark));
      }
      return landmarks;
    });
  }
}
