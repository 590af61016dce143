package com.google.firebase.ml.vision;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzoa;
import com.google.firebase.FirebaseApp;
import com.google.firebase.vision.barcode.BarcodeDetector;
import com.google.firebase.vision.barcode.BarcodeDetectorOptions;
import com.google.firebase.ml.vision.document.cloud.FirebaseVisionCloudDocumentRecognizer;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions;
import com.google.firebase.ml.vision.label.ConfidenceThresholdOptions;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;
import com.google.firebase.ml.vision.document.FirebaseVisionLandmarkDetector;
import com.google.firebase.ml.vision.document.LanguageHints;
import com.google.firebase.ml.vision.objects.FirebaseVisionObjectDetectorOptions;
import com.google.firebase.ml.vision.objects.FirebaseVisionObjectDetectorOptionsBuilder;
import com.google.firebase.ml.vision.text.FirebaseVisionCloudTextRecognizerOptions;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

import java.util.HashMap;
import java.util.Map;

/**
 * The top level entry point of Firebase ML. You can get an instance by calling {@link
 * #getInstance()} and then use that instance to obtain detectors and recognizers.
 */
public class FirebaseVision {

  /**
   * Built once and shared by every getCloudDocumentRecognizer() call that takes no options.
   */
  private static final LanguageHints defaultCloudDocumentOptions =
      new LanguageHints.Builder().build();
  /**
   * Shared default options for getFaceDetector(), so all default face detectors get the same
   * options object.
   */
  private static final FirebaseVisionFaceDetectorOptions defaultFaceDetectorOptions =
      new FirebaseVisionFaceDetectorOptions.Builder().build();
  /**
   * Shared default options for getBarcodeDetector() with no arguments.
   */
  private static final BarcodeDetectorOptions defaultBarcodeOptions =
      new BarcodeDetectorOptions.Builder().build();

  /**
   * Default cloud text options: sparse model, no hinted languages, dense flag off.
   */
  private static final FirebaseVisionCloudTextRecognizerOptions defaultCloudTextOptions =
      new FirebaseVisionCloudTextRecognizerOptions.Builder().build();
  /**
   * Default options for getLandmarkDetector() with no arguments.
   */
  private static final LanguageHints defaultLandmarkOptions =
      new LanguageHints.Builder().build();

  /**
   * Default options for getOnDeviceImageLabeler() with no arguments.
   */
  private static final ConfidenceThresholdOptions defaultOnDeviceLabelerOptions =
      new ConfidenceThresholdOptions.Builder().build();
  /**
   * Default options for getImageLabeler() with no arguments.
   */
  private static final ConfidenceThresholdOptions defaultImageLabelerOptions =
      new ConfidenceThresholdOptions.Builder().build();

  private static final FirebaseVisionObjectDetectorOptions defaultObjectDetectorOptions =
      new FirebaseVisionObjectDetectorOptionsBuilder().build();

  /**
   * One FirebaseVision per persistence key; every access goes through synchronized (instances),
   * since HashMap is not thread-safe.
   */
  private static final Map<String, FirebaseVision> instances = new HashMap<>();
  private final FirebaseApp app;

  /**
   * Private so instances come only from getInstance, which keeps one per app.
   */
  private FirebaseVision(FirebaseApp app) {
    this.app = app;
  }

  /** Gets an instance of {@link FirebaseVision} for the default {@link FirebaseApp}. */
  public static FirebaseVision getInstance() {
    // Uses the default app, so the default FirebaseApp must already be initialized.
    FirebaseApp app = FirebaseApp.getInstance();
    return getInstance(app);
  }

  /**
   * Returns the {@link FirebaseVision} instance for a specific {@link FirebaseApp}.
   *
   * @param app the {@link FirebaseApp} associated with this instance.
   */
  public static FirebaseVision getInstance(@NonNull FirebaseApp app) {
    Preconditions.checkNotNull(app, "FirebaseApp can not be null");
    // The cache is keyed by persistence key, so two FirebaseApp objects with the same key share
    // one FirebaseVision.
    String persistenceKey = app.getPersistenceKey();
    // The lookup and the insert sit in one lock, so two threads cannot each create an instance for
    // the same key.
    synchronized (instances) {
      FirebaseVision instance = instances.get(persistenceKey);
      if (instance == null) {
        instance = new FirebaseVision(app);
        instances.put(persistenceKey, instance);
      }
      return instance;
    }
  }

  /**
   * Returns {@link FirebaseVisionFaceDetector} instance configured with the default face detector
   * options.
   *
   * @return a {@link FirebaseVisionFaceDetector} instance.
   */
  public FirebaseVisionFaceDetector getFaceDetector() {
    return FirebaseVisionFaceDetector.getInstance(this.app, defaultFaceDetectorOptions);
  }

  /**
   * Gets an instance of {@link FirebaseVisionTextRecognizer} that's able to detect text in image
   * with the on-device model.
   *
   * @return a {@link FirebaseVisionTextRecognizer} instance
   */
  public FirebaseVisionTextRecognizer getOnDeviceTextRecognizer() {
    // Options are null here because the on-device path of getInstance ignores them; only the cloud
    // path requires options.
    return FirebaseVisionTextRecognizer.getInstance(this.app, null, true);
  }

  /**
   * Returns {@link FirebaseVisionImageLabeler} configured with the default
   * {@link ConfidenceThresholdOptions}.
   */
  public FirebaseVisionImageLabeler getImageLabeler() {
    return FirebaseVisionImageLabeler.getInstance(
        this.app, defaultImageLabelerOptions);
  }

  /**
   * Returns true if the ML component is available for this app.
   *
   * @see zzoa#zzc(FirebaseApp)
   */
  public boolean isAvailable() {
    // The answer depends on the app held by this instance, not on the default app.
    return zzoa.zzc(app);
  }

  /**
   * Returns {@link FirebaseVisionCloudDocumentRecognizer} instance configured with the default
   * document recognizer options.
   *
   * @return a {@link FirebaseVisionCloudDocumentRecognizer} instance.
   */
  public FirebaseVisionCloudDocumentRecognizer getCloudDocumentRecognizer() {
    return FirebaseVisionCloudDocumentRecognizer.getInstance(this.app, defaultCloudDocumentOptions);
  }

  /**
   * Returns {@link BarcodeDetector} instance with the default options.
   *
   * @return a {@link BarcodeDetector} instance.
   */
  public BarcodeDetector getBarcodeDetector() {
    return BarcodeDetector.getInstance(this.app, defaultBarcodeOptions);
  }

  /**
   * Gets an instance of {@link FirebaseVisionTextRecognizer} that's able to detect text in image
   * with the cloud model.
   *
   * @return a {@link FirebaseVisionTextRecognizer} instance
   */
  public FirebaseVisionTextRecognizer getCloudTextRecognizer() {
    // The false flag selects the cloud path, which throws if the options are null.
    return FirebaseVisionTextRecognizer.getInstance(this.app, defaultCloudTextOptions, false);
  }

  /**
   * Returns {@link FirebaseVisionImageLabeler} which labels images using an on-device model. This
   * method returns instance with the default options. To create a customized instance call {@link
   * #getOnDeviceImageLabeler(ConfidenceThresholdOptions)} method.
   */
  public FirebaseVisionImageLabeler getOnDeviceImageLabeler() {
    return FirebaseVisionImageLabeler.getInstance(
        this.app, defaultOnDeviceLabelerOptions);
  }

  /**
   * Sets the data collection enabled flag for the {@link FirebaseApp} of this FirebaseVision
   * instance.
   */
  public void setDataCollectionEnabled(boolean isEnabled) { zzoa.zza(this.app, isEnabled);
  }

  /**
   * Returns {@link FirebaseVisionFaceDetector} instance configured with the {@link
   * FirebaseVisionFaceDetectorOptions} object.
   *
   * @return a {@link FirebaseVisionFaceDetector} instance.
   */
  public FirebaseVisionFaceDetector getFaceDetector(@NonNull FirebaseVisionFaceDetectorOptions options) {
    // Checks before delegating, so a null options argument fails here with a clear message.
    Preconditions.checkNotNull(options, "Please provide a valid FirebaseVisionFaceDetectorOptions");
    return FirebaseVisionFaceDetector.getInstance(this.app, options);
  }

  /**
   * Gets an instance of {@link FirebaseVisionTextRecognizer} that's able to detect text in image
   * with the cloud model.
   *
   * @param options Options for configuring the behavior of the text recognizer.
   * @return A FirebaseVisionTextRecognizer instance
   */
  public FirebaseVisionTextRecognizer getCloudTextRecognizer(
      FirebaseVisionCloudTextRecognizerOptions options) {
    // No null check here; a null options argument is rejected inside getInstance by the cloud
    // path.
    return FirebaseVisionTextRecognizer.getInstance(this.app, options, false);
  }

  /**
   * Returns {@link BarcodeDetector} instance configured with the {@link
   * BarcodeDetectorOptions} object.
   *
   * @return a {@code BarcodeDetector} instance.
   */
  public BarcodeDetector getBarcodeDetector(@NonNull BarcodeDetectorOptions options) {
    // checkNotNull returns its argument, so the check and the pass-through happen in one
    // expression.
    return BarcodeDetector.getInstance(
        this.app,
        Preconditions.checkNotNull(
            options, "Please provide a valid FirebaseVisionBarcodeDetectorOptions"));
  }

  /** Returns {@link FirebaseVisionImageLabeler} configured with the given options. */
  public FirebaseVisionImageLabeler getOnDeviceImageLabeler(
      @NonNull ConfidenceThresholdOptions options) {
    Preconditions.checkNotNull(
        options, "Please provide a valid FirebaseVisionOnDeviceImageLabelerOptions");
    return FirebaseVisionImageLabeler.getInstance(
        this.app, options);
  }

  /** Returns {@link FirebaseVisionImageLabeler} configured with the given options. */
  public FirebaseVisionImageLabeler getImageLabeler(
      @NonNull ConfidenceThresholdOptions options) {
    // Unlike the on-device overload, this one does not check options for null before delegating.
    return FirebaseVisionImageLabeler.getInstance(this.app, options);
  }

  /**
   * Returns {@link FirebaseVisionLandmarkDetector} configured with the given {@link
   * LanguageHints} options.
   */
  public FirebaseVisionLandmarkDetector getLandmarkDetector(@NonNull LanguageHints options) {
    return FirebaseVisionLandmarkDetector.getInstance(this.app, options);
  }

  /**
   * Returns {@link FirebaseVisionLandmarkDetector} configured with the default options. To use
   * custom options call {@link #getLandmarkDetector(LanguageHints)}.
   */
  public FirebaseVisionLandmarkDetector getLandmarkDetector() {
    return FirebaseVisionLandmarkDetector.getInstance(this.app, defaultLandmarkOptions);
  }

  /**
   * Returns FirebaseVisionCloudDocumentRecognizer instance configured with the {@link
   * LanguageHints} object.
   *
   * @return a FirebaseVisionCloudDocumentRecognizer instance.
   */
  public FirebaseVisionCloudDocumentRecognizer getCloudDocumentRecognizer(
      @NonNull LanguageHints options) {
    return FirebaseVisionCloudDocumentRecognizer.getInstance(this.app, options);
  }
}
