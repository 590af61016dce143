// Stand-in for the ML SDK's internals (outside code): a detector running its engine on an image; the task is
// complete when it returns.
package com.google.android.gms.internal.firebase_ml;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.image.FirebaseVisionImage;

import java.io.IOException;

public class zzpw<T> {
    private final zzpv<T> engine;
    private boolean closed;

    protected zzpw(FirebaseApp app, zzpv<T> engine) {
        this.engine = engine;
    }

    public Task<T> zza(FirebaseVisionImage image, boolean forceBitmap, boolean forFace) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("The detector is closed."));
        }
        try {
            return Tasks.forResult(engine.zza(image));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public void close() throws IOException {
        closed = true;
    }
}
