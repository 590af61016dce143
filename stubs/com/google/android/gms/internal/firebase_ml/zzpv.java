// Stand-in for the ML SDK's internals (outside code): an engine that finds things in an image.
package com.google.android.gms.internal.firebase_ml;

import com.google.firebase.ml.vision.image.FirebaseVisionImage;

public interface zzpv<T> {
    T zza(FirebaseVisionImage image) throws Exception;
}
