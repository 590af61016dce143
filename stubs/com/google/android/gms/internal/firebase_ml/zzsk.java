// Stand-in for the ML SDK's internals (outside code): the barcode formats of the logging protos.
package com.google.android.gms.internal.firebase_ml;

public enum zzsk {
    CODE_128, CODE_39, CODE_93, CODABAR, DATA_MATRIX, EAN_13, EAN_8, ITF, QR_CODE, UPC_A, UPC_E, PDF417, AZTEC
}
