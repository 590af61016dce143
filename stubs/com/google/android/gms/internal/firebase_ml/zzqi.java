// Stand-in for the on-device text recognition engine, which no served package stands for: it has no model, so it
// reads no text in any image. One per app.
package com.google.android.gms.internal.firebase_ml;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.image.FirebaseVisionImage;

import java.util.Objects;

public final class zzqi {
    private final String appKey;

    private zzqi(String appKey) {
        this.appKey = appKey;
    }

    public static zzqi zzj(FirebaseApp app) {
        return new zzqi(app.getPersistenceKey());
    }

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forResult(new FirebaseVisionText(""));
    }

    public void close() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zzqi && appKey.equals(((zzqi) other).appKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appKey);
    }
}
