// Stand-in for the ML SDK's internals (outside code): the barcode detector's options proto.
package com.google.android.gms.internal.firebase_ml;

import java.util.List;

public final class zzqs {
    public static final class zza extends zzrk<zza> {
        public static zza zzof() {
            return new zza();
        }

        /** The formats to detect. */
        public zza zzp(List<zzsk> formats) {
            return set("formats", formats);
        }
    }
}
