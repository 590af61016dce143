package com.google.firebase.ml.vision.objects;

public final class FirebaseVisionObjectDetectorOptionsBuilder {
    /**
     * detectorMode starts at 1, and no method in this class changes it.
     */
    private int detectorMode = 1;
    private boolean multipleObjects = false;
    private boolean classification = false;

    /**
     * Always builds with both flags false, whatever the multipleObjects and classification fields hold.
     */
    public final FirebaseVisionObjectDetectorOptions build() {
        // The tag argument is null; the tag constructor never reads it.
        return new FirebaseVisionObjectDetectorOptions(detectorMode, false, false, null);
    }
}
