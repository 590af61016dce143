package com.google.firebase.ml.vision.text;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzqh;
import com.google.android.gms.internal.firebase_ml.zzqi;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.image.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

/**
 * A text recognizer that performs optical character recognition (OCR), either on-device or in
 * the cloud.
 *
 * <p>Instances are cached per {@link FirebaseApp} and options; call
 * {@link #processImage(FirebaseVisionImage)} to recognize text in an image.
 */
public class FirebaseVisionTextRecognizer implements Closeable {

  /** The on-device text recognition API */
  public static final int TYPE_ON_DEVICE = 1;

  /** The cloud text detection API */
  public static final int TYPE_CLOUD = 2;

  @IntDef({TYPE_ON_DEVICE, TYPE_CLOUD})
  public @interface RecognizerType {}

  /**
   * Every read and write happens in static synchronized getInstance, which locks the class and so
   * keeps this guard.
   */
  @GuardedBy("FirebaseVisionTextRecognizer.class")
  private static final Map<zzqi, FirebaseVisionTextRecognizer>
      onDeviceInstances = new HashMap<>();

  @GuardedBy("FirebaseVisionTextRecognizer.class")
  private static final Map<zzqh, FirebaseVisionTextRecognizer>
      cloudInstances = new HashMap<>();
  @RecognizerType private final int type;
  private final zzqi onDeviceRecognizer;
  private final zzqh cloudRecognizer;

  private FirebaseVisionTextRecognizer(
      @Nullable zzqi onDeviceRecognizer, @Nullable zzqh cloudRecognizer,
      @RecognizerType int type) {
    this.type = type;
    this.onDeviceRecognizer = onDeviceRecognizer;
    this.cloudRecognizer = cloudRecognizer;
  }

  /** Get an instance of {@link FirebaseVisionTextRecognizer} for a {@link FirebaseApp} */
  public static synchronized FirebaseVisionTextRecognizer getInstance(
      @NonNull FirebaseApp app, @Nullable FirebaseVisionCloudTextRecognizerOptions options,
      boolean useOnDevice) {
    Preconditions.checkNotNull(app, "FirebaseApp must not be null");
    // A null persistence key fails here instead of inside the key factories.
    Preconditions.checkNotNull(app.getPersistenceKey(), "Firebase app name must not be null");

    if (useOnDevice) {
      // The on-device key depends only on the app, so all on-device calls for one app share one
      // recognizer.
      zzqi recognizerKey = zzqi.zzj(app);
      FirebaseVisionTextRecognizer recognizer = onDeviceInstances.get(recognizerKey);
      if (recognizer == null) {
        recognizer = new FirebaseVisionTextRecognizer(recognizerKey, null, TYPE_ON_DEVICE);
        onDeviceInstances.put(recognizerKey, recognizer);
      }
      return recognizer;
    }

    Preconditions.checkNotNull(options, "Options must not be null");

    // The cloud key includes the options, so a new cache entry is made only for options that do
    // not already match an existing key.
    zzqh recognizerKey = zzqh.zza(app, options);
    FirebaseVisionTextRecognizer recognizer = cloudInstances.get(recognizerKey);
    if (recognizer == null) {
      recognizer = new FirebaseVisionTextRecognizer(null, recognizerKey, TYPE_CLOUD);
      cloudInstances.put(recognizerKey, recognizer);
    }
    return recognizer;
  }

  /**
   * Closing affects the shared cached instance; later getInstance calls return this same closed
   * object.
   */
  @Override
  public void close() throws IOException {
    if (onDeviceRecognizer != null) {
      onDeviceRecognizer.close();
    }

    if (cloudRecognizer != null) {
      cloudRecognizer.close();
    }
  }

  /**
   * If this {@link FirebaseVisionTextRecognizer} instance performs on-device recognition or cloud
   * recognition.
   */
  @RecognizerType
  public int getType() {
    return type;
  }

  /**
   * Processes an input image and returns the recognized text, using the on-device recognizer if
   * there is one and the cloud recognizer otherwise.
   *
   * @throws IllegalArgumentException if neither recognizer is set.
   */
  public Task<FirebaseVisionText> processImage(
      @NonNull FirebaseVisionImage image) {
    // getInstance always sets exactly one recognizer, so this check fails only for objects built
    // some other way.
    Preconditions.checkArgument(onDeviceRecognizer != null || cloudRecognizer != null,
        "Either on-device or cloud text recognizer should be enabled.");
    // On-device wins when it is set; the two are never both set by getInstance.
    return onDeviceRecognizer != null
        ? onDeviceRecognizer.processImage(image)
        : cloudRecognizer.processImage(image);
  }
}
