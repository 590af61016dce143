/*
 * Returns one recognizer per key built from an app's persistence key and language hints, and turns
 * an image into a VisionText. getInstance creates an entry in a static map only on a miss, under
 * the class lock. Each recognizer keeps only its hints, which processImage hands to zzqh.zza with
 * the image before converting the result in a continuation.
 */
package com.google.firebase.ml.vision.document.cloud;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zznt;
import com.google.android.gms.internal.firebase_ml.zzqh;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.document.LanguageHints;
import com.google.firebase.ml.vision.document.VisionText;
import com.google.firebase.ml.vision.image.FirebaseVisionImage;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a document's text through the cloud vision service; one per app and language hints.
 */
public class FirebaseVisionCloudDocumentRecognizer {
  /**
   * Guarded by the class lock that the synchronized getInstance takes; entries are never removed.
   */
  private static final Map<zznt<LanguageHints>, FirebaseVisionCloudDocumentRecognizer> recognizers = new HashMap<>();

  private final LanguageHints options;

  private FirebaseVisionCloudDocumentRecognizer(LanguageHints options) {
    this.options = options;
  }

  public static synchronized FirebaseVisionCloudDocumentRecognizer getInstance(
      @NonNull FirebaseApp app, @NonNull LanguageHints options) {
    Preconditions.checkNotNull(app, "You must provide a valid FirebaseApp.");
    Preconditions.checkNotNull(options, "You must provide valid language hints.");
    zznt<LanguageHints> key = zznt.zzj(app.getPersistenceKey(), options);
    FirebaseVisionCloudDocumentRecognizer recognizer = recognizers.get(key);
    if (recognizer == null) {
      recognizer = new FirebaseVisionCloudDocumentRecognizer(options);
      recognizers.put(key, recognizer);
    }
    return recognizer;
  }

  public Task<VisionText> processImage(@NonNull FirebaseVisionImage image) {
    // When the zzqh.zza task has failed, getResult throws inside the continuation, so the returned
    // task fails too.
    return zzqh.zza(image, options.getLanguages()).continueWith(task -> VisionText.fromDocument(task.getResult(), 1.0f));
  }
}
