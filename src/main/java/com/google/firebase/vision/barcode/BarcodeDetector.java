package com.google.firebase.vision.barcode;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzmd;
import com.google.android.gms.internal.firebase_ml.zzmn;
import com.google.android.gms.internal.firebase_ml.zznt;
import com.google.android.gms.internal.firebase_ml.zznu;
import com.google.android.gms.internal.firebase_ml.zzpk;
import com.google.android.gms.internal.firebase_ml.zzpw;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.image.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A barcode detector detects barcodes from an input image. A barcode detector object can be
 * obtained using {@link #getInstance}.
 */
public class BarcodeDetector extends zzpw<List<BarcodeInfo>> implements Closeable {
  /**
   * Instances are cached per app persistence key and options value. The map is guarded only by the
   * synchronized getInstance. Options equality rests on formatFlags alone, so equal flags share
   * one detector.
   */
  private static final Map<zznt<BarcodeDetectorOptions>, BarcodeDetector> detectors = new HashMap<>();

  private BarcodeDetector(@NonNull FirebaseApp app, @NonNull BarcodeDetectorOptions options) {
    super(app, new zzpk(app, options));

    // Creating a detector logs its options through zznu with the ON_DEVICE_BARCODE_CREATE event.
    // This happens only on a cache miss, not on every getInstance.
    zzmd.zzv.zzc optionsType =
        zzmd.zzv.zzki().zzb(options.toProto());
    zznu.zza(app,1).zza(
        zzmd.zzq.zzjx().zzb(optionsType), zzmn.ON_DEVICE_BARCODE_CREATE);
  }

  /**
   * Gets the instance of {@link BarcodeDetector} for the given app and options, creating it on
   * first use.
   *
   * @return a {@link BarcodeDetector} instance
   */
  public static synchronized BarcodeDetector getInstance(
          @NonNull FirebaseApp app,
          @NonNull BarcodeDetectorOptions barcodeDetectorOptions) {
    Preconditions.checkNotNull(app, "You must provide a valid FirebaseApp.");
    Preconditions.checkNotNull(
            app.getPersistenceKey(), "Firebase app name must not be null");
    Preconditions.checkNotNull(
            app.getApplicationContext(), "You must provide a valid Context.");
    Preconditions.checkNotNull(
            barcodeDetectorOptions,
            "You must provide a valid FirebaseVisionBarcodeDetectorOptions.");
    zznt<BarcodeDetectorOptions> objectKey =
            zznt.zzj(app.getPersistenceKey(), barcodeDetectorOptions);
    // A detector stays in the map after close, so later calls with the same key get the closed
    // instance back.
    BarcodeDetector barcodeDetector = detectors.get(objectKey);
    if (barcodeDetector == null) {
      barcodeDetector = new BarcodeDetector(app, barcodeDetectorOptions);
      detectors.put(objectKey, barcodeDetector);
    }
    return barcodeDetector;
  }

  /**
   * Closes this barcode detector and releases its resources.
   */
  @Override
  public void close() throws IOException {
    super.close();
  }

  /**
   * Detects barcodes in the input image.
   *
   * @param image the input image
   * @return the task that holds the list of detected {@link BarcodeInfo} objects
   */
  public Task<List<BarcodeInfo>> detectInImage(
          @NonNull FirebaseVisionImage image) {

    Preconditions.checkNotNull(image, "FirebaseVisionImage can not be null");

    // The call uses fixed false arguments for both flags of zzpw.zza, and no other combination is
    // used from this class.
    return zza(
            image,
            false,
            false);
  }
}
