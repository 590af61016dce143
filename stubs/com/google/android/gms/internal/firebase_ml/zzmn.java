// Stand-in for the ML SDK's internals (outside code): the events it logs.
package com.google.android.gms.internal.firebase_ml;

public enum zzmn {
    ON_DEVICE_BARCODE_CREATE, ON_DEVICE_FACE_CREATE
}
