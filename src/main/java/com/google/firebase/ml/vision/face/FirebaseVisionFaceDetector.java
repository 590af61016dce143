/*
 * Hands out face detectors cached per app persistence key and options, and runs detection on
 * images through the zzpw superclass. getInstance is the only way to get one: it checks its
 * inputs, looks up the static map, and builds and stores a new detector only on a miss. The
 * constructor passes the app and a zzqa made from the options to the superclass, then sends the
 * options to zznu with zzmn.ON_DEVICE_FACE_CREATE. detectInImage enforces a width rule drawn from
 * the stored options before handing the image to super.zza.
 */
package com.google.firebase.ml.vision.face;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzmd;
import com.google.android.gms.internal.firebase_ml.zzmn;
import com.google.android.gms.internal.firebase_ml.zznt;
import com.google.android.gms.internal.firebase_ml.zznu;
import com.google.android.gms.internal.firebase_ml.zzpw;
import com.google.android.gms.internal.firebase_ml.zzqa;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.image.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FirebaseVisionFaceDetector extends zzpw<List<FirebaseVisionFace>> implements Closeable {
    // One detector per app and options pair.
    private static final Map<zznt<FirebaseVisionFaceDetectorOptions>, FirebaseVisionFaceDetector> detectors = new HashMap<>();
    /**
     * Kept so detectInImage can read the contour mode on each call.
     */
    private final FirebaseVisionFaceDetectorOptions options;

    /**
     * Synchronized on the class because the static HashMap it reads and writes has no locking of
     * its own.
     */
    public static synchronized FirebaseVisionFaceDetector getInstance(
            @NonNull FirebaseApp app, @NonNull FirebaseVisionFaceDetectorOptions options) {
        Preconditions.checkNotNull(app, "You must provide a valid FirebaseApp.");
        Preconditions.checkNotNull(app.getPersistenceKey(), "Firebase app name must not be null");
        Preconditions.checkNotNull(app.getApplicationContext(), "You must provide a valid Context.");
        Preconditions.checkNotNull(options, "You must provide a valid FirebaseVisionFaceDetectorOptions.");
        // The checks above all run first, so a missing app, name, context or options fails before
        // the map is touched.
        zznt<FirebaseVisionFaceDetectorOptions> modelIdentifier = zznt.zzj(app.getPersistenceKey(), options);
        FirebaseVisionFaceDetector faceDetector = detectors.get(modelIdentifier);
        if (faceDetector == null) {
            faceDetector = new FirebaseVisionFaceDetector(app, options);
            detectors.put(modelIdentifier, faceDetector);
        }

        return faceDetector;
    }

    /**
     * Private; instances come only from getInstance, which caches them.
     */
    private FirebaseVisionFaceDetector(@NonNull FirebaseApp app, @NonNull FirebaseVisionFaceDetectorOptions options) {
        super(app, new zzqa(app, options));
        this.options = options;
        // The options go through toProto and the zzmd builders before being passed on with
        // ON_DEVICE_FACE_CREATE.
        zzmd.zzw.zza optionsType = zzmd.zzw.zzkk().zzb(options.toProto());
        zznu.zza(app, 1).zza(zzmd.zzq.zzjx().zzb(optionsType), zzmn.ON_DEVICE_FACE_CREATE);
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    public Task<List<FirebaseVisionFace>> detectInImage(@NonNull FirebaseVisionImage image) {
        // In ALL_CONTOURS mode, images narrower than 32 pixels are rejected with
        // IllegalArgumentException before detection; other modes skip the width check.
        Preconditions.checkArgument(this.options.getContourMode() != FirebaseVisionFaceDetectorOptions.ALL_CONTOURS ||
                image.getMetadata().getWidth() >= 32,
                        String.format(Locale.getDefault(),
                                "The width of input image cannot be less than %s when using contour mode ALL_CONTOURS!",
                32));
        // Reached only when the width check passes: in ALL_CONTOURS mode a 31-pixel-wide image
        // throws, while a 32-pixel-wide one gets here.
        return super.zza(image, false, true);
    }
}
