// Stand-in for the cloud vision service, which can't be had here: it reads no text, no document and no landmark
// in any image. One text recognizer per app and options.
package com.google.android.gms.internal.firebase_ml;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.text.FirebaseVisionCloudTextRecognizerOptions;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.image.FirebaseVisionImage;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class zzqh {
    private final String appKey;
    private final FirebaseVisionCloudTextRecognizerOptions options;

    private zzqh(String appKey, FirebaseVisionCloudTextRecognizerOptions options) {
        this.appKey = appKey;
        this.options = options;
    }

    public static zzqh zza(FirebaseApp app, FirebaseVisionCloudTextRecognizerOptions options) {
        return new zzqh(app.getPersistenceKey(), options);
    }

    /** The document in the image, read with the languages hinted. */
    public static Task<zzjs> zza(FirebaseVisionImage image, List<String> languages) {
        return Tasks.forResult(new zzjs("", Collections.emptyList()));
    }

    /** The landmarks in the image. */
    public static Task<List<zzjb>> zzb(FirebaseVisionImage image, List<String> languages) {
        return Tasks.forResult(Collections.emptyList());
    }

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forResult(new FirebaseVisionText(""));
    }

    public void close() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zzqh && appKey.equals(((zzqh) other).appKey) && options.equals(((zzqh) other).options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appKey, options);
    }
}
