// Stand-in for the ML SDK's internals (outside code): the logging protos that the detectors fill.
package com.google.android.gms.internal.firebase_ml;

public final class zzmd {
    public static final class zzo {
        /** Features asked for. */
        public static final class zzb extends zzrk<zzb> {
            public static zzb zzjs() {
                return new zzb();
            }

            public zzb zzr(boolean faceDetection) {
                return set("faceDetection", faceDetection);
            }

            public zzb zzt(boolean smartReply) {
                return set("smartReply", smartReply);
            }

            public zzb zzs(boolean translate) {
                return set("translate", translate);
            }
        }
    }

    /** A detector-creation event. */
    public static final class zzq extends zzrk<zzq> {
        public static zzq zzjx() {
            return new zzq();
        }

        public zzq zzb(zzv.zzc barcodeOptions) {
            return set("barcodeOptions", barcodeOptions);
        }

        public zzq zzb(zzw.zza faceOptions) {
            return set("faceOptions", faceOptions);
        }
    }

    public static final class zzv {
        public enum zza {
            FORMAT_UNKNOWN, FORMAT_CODE_128, FORMAT_CODE_39, FORMAT_CODE_93, FORMAT_CODABAR, FORMAT_DATA_MATRIX,
            FORMAT_EAN_13, FORMAT_EAN_8, FORMAT_ITF, FORMAT_QR_CODE, FORMAT_UPC_A, FORMAT_UPC_E, FORMAT_PDF417, FORMAT_AZTEC
        }

        public enum zzb {
            TYPE_UNKNOWN, TYPE_CONTACT_INFO, TYPE_EMAIL, TYPE_ISBN, TYPE_PHONE, TYPE_PRODUCT, TYPE_SMS, TYPE_TEXT,
            TYPE_URL, TYPE_WIFI, TYPE_GEO, TYPE_CALENDAR_EVENT, TYPE_DRIVER_LICENSE
        }

        public static zzc zzki() {
            return new zzc();
        }

        /** A barcode detector's options. */
        public static final class zzc extends zzrk<zzc> {
            public zzc zzb(zzqs.zza options) {
                return set("options", options);
            }
        }
    }

    public static final class zzw {
        public static zza zzkk() {
            return new zza();
        }

        /** A face detector's options. */
        public static final class zza extends zzrk<zza> {
            public static zza zzb(int contourMode) {
                return new zza().set("contourMode", contourMode);
            }

            public zza zzb(zza options) {
                return options;
            }
        }
    }

    /** A labeler's confidence threshold. */
    public static final class zzy extends zzrk<zzy> {
        public static zzy zzko() {
            return new zzy();
        }

        public zzy zzq(float confidence) {
            return set("confidence", confidence);
        }
    }
}
