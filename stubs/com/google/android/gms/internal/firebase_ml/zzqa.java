// Stand-in for the face detection engine, which no served package stands for: it has no model, so it finds no
// face in any image.
package com.google.android.gms.internal.firebase_ml;

import com.google.firebase.FirebaseApp;
import com.google.firebase.wvp.tql.image.FirebaseVisionImage;
import com.google.firebase.wvp.tql.wij.jxz;
import com.google.firebase.wvp.tql.wij.zqr_2;

import java.util.Collections;
import java.util.List;

public final class zzqa implements zzpv<List<jxz>> {
    public zzqa(FirebaseApp app, zqr_2 options) {
    }

    @Override
    public List<jxz> zza(FirebaseVisionImage image) {
        return Collections.emptyList();
    }
}
