// Stand-in for the face detection engine, which no served package stands for: it has no model, so it finds no
// face in any image.
package com.google.android.gms.internal.firebase_ml;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.image.FirebaseVisionImage;
import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions;

import java.util.Collections;
import java.util.List;

public final class zzqa implements zzpv<List<FirebaseVisionFace>> {
    public zzqa(FirebaseApp app, FirebaseVisionFaceDetectorOptions options) {
    }

    @Override
    public List<FirebaseVisionFace> zza(FirebaseVisionImage image) {
        return Collections.emptyList();
    }
}
