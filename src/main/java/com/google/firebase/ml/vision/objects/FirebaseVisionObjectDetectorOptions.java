package com.google.firebase.ml.vision.objects;

import com.google.android.gms.common.internal.Objects;

/**
 * Options of the object detector, compared by detector mode and both flags; equals and hashCode use
 * the same three fields, so equal instances hash alike.
 */
public final class FirebaseVisionObjectDetectorOptions {
    private final int detectorMode;
    private final boolean multipleObjects;
    private final boolean classification;

    /**
     * Stores the three values exactly as given. Only the tag constructor calls this one.
     */
    private FirebaseVisionObjectDetectorOptions(int detectorMode, boolean multipleObjects, boolean classification) {
        this.detectorMode = detectorMode;
        this.multipleObjects = multipleObjects;
        this.classification = classification;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // instanceof is false for null, so null is never equal to an options object.
        if (!(obj instanceof FirebaseVisionObjectDetectorOptions)) {
            return false;
        }

        FirebaseVisionObjectDetectorOptions other = (FirebaseVisionObjectDetectorOptions) obj;
        // This compares fields in a different order from hashCode, but both use the same three
        // fields.
        return (other.detectorMode == this.detectorMode && other.classification == this.classification
                && other.multipleObjects == this.multipleObjects);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(detectorMode, classification, multipleObjects);
    }

    // The two flags passed in are ignored; both are always stored as false.
    FirebaseVisionObjectDetectorOptions(int detectorMode, boolean multipleObjects, boolean classification, ConstructorTag tag) {
        // The tag is never read; it only gives this constructor a signature distinct from the
        // private one.
        this(detectorMode, false, false);
    }
}
