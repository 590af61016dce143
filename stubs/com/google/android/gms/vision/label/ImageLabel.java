// Stand-in for the vision SDK's image label (not served): a label with its confidence and entity id.
package com.google.android.gms.vision.label;

public class ImageLabel {
    private final String label;
    private final float confidence;
    private final String mid;

    public ImageLabel(String label, float confidence, String mid) {
        this.label = label;
        this.confidence = confidence;
        this.mid = mid;
    }

    public String getLabel() {
        return label;
    }

    public float getConfidence() {
        return confidence;
    }

    public String getMid() {
        return mid;
    }
}
