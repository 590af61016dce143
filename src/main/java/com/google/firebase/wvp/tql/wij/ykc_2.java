package com.google.firebase.wvp.tql.wij;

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
import com.google.firebase.wvp.tql.image.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Detector cached per app and options; close() is delegated to the base class.
 */
public class ykc_2 extends zzpw<List<jxz>> implements Closeable {
    // One detector per app and options pair.
    private static final Map<zznt<zqr_2>, ykc_2> b = new HashMap<>();
    private final zqr_2 a;

    /**
     * Synchronized so concurrent callers with the same key get one shared instance, not two.
     */
    public static synchronized ykc_2 jxz(@NonNull FirebaseApp app, @NonNull zqr_2 options) {
        Preconditions.checkNotNull(app, "You must provide a valid FirebaseApp.");
        // The persistence key forms part of the cache key, so it must be non-null.
        Preconditions.checkNotNull(app.getPersistenceKey(), "Firebase app name must not be null");
        Preconditions.checkNotNull(app.getApplicationContext(), "You must provide a valid Context.");
        Preconditions.checkNotNull(options, "You must provide a valid FirebaseVisionFaceDetectorOptions.");
        zznt<zqr_2> modelIdentifier = zznt.zzj(app.getPersistenceKey(), options);
        ykc_2 faceDetector = b.get(modelIdentifier);
        if (faceDetector == null) {
            faceDetector = new ykc_2(app, options);
            b.put(modelIdentifier, faceDetector);
        }

        return faceDetector;
    }

    /**
     * Private; instances come only from jxz, which caches them.
     */
    private ykc_2(@NonNull FirebaseApp app, @NonNull zqr_2 options) {
        super(app, new zzqa(app, options));
        this.a = options;
        zzmd.zzw.zza options2 = zzmd.zzw.zzkk().zzb(options.wij());
        // Records a creation event with the options for this detector.
        zznu.zza(app, 1).zza(zzmd.zzq.zzjx().zzb(options2), zzmn.ON_DEVICE_FACE_CREATE);
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    public Task<List<jxz>> detectInImage(@NonNull FirebaseVisionImage image) {
        // When tql() is 2, images narrower than 32 pixels are rejected with
        // IllegalArgumentException before detection; other modes skip the width check.
        Preconditions.checkArgument(this.a.tql() != 2 ||
                image.getMetadata().getWidth() >= 32,
                        String.format(Locale.getDefault(),
                                "The width of input image cannot be less than %s when using contour mode ALL_CONTOURS!",
                Integer.valueOf(32)));
        return super.zza(image, false, true);
    }
}
