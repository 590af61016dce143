// Stand-in for the ML SDK's internals (outside code): the languages of a text property as hints.
package com.google.android.gms.internal.firebase_ml;

import com.google.firebase.ml.vision.text.LanguageHint;

import java.util.ArrayList;
import java.util.List;

public final class zzql {
    public static List<LanguageHint> zze(zzjt property) {
        List<LanguageHint> hints = new ArrayList<>();
        if (property != null && property.zzia() != null) {
            for (zziz language : property.zzia()) {
                LanguageHint hint = LanguageHint.fromLanguage(language);
                if (hint != null) {
                    hints.add(hint);
                }
            }
        }
        return hints;
    }
}
