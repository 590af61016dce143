/*
 * Checks that ThresholdFilter, given a labeler built with a confidence threshold, keeps only
 * results whose confidence reaches it and keeps their order.
 */
package com.google.firebase.ml.vision.label;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.vision.label.ImageLabel;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThresholdFilterTest {

    @Test
    @SuppressWarnings("unchecked")
    public void keepsLabelsAtOrAboveTheThreshold() throws Exception {
        // A named app, so the test needs no default app to be configured.
        FirebaseApp app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build(), "labels");
        FirebaseVisionImageLabeler labeler = FirebaseVisionImageLabeler.getInstance(app,
                new ConfidenceThresholdOptions.Builder().setConfidenceThreshold(0.7f).build());
        // Confidence 0.9 lies above the threshold of 0.7, 0.7 equals it and 0.69 falls just below,
        // so the threshold is inclusive.
        List<LabelResult> labels = List.of(new LabelResult(new ImageLabel("cat", 0.9f, "m1")),
                new LabelResult(new ImageLabel("dog", 0.7f, "m2")), new LabelResult(new ImageLabel("fox", 0.69f, "m3")));

        // The filter runs as a continuation of a task that has already completed with the three
        // labels.
        List<LabelResult> kept = (List<LabelResult>) new ThresholdFilter(labeler).then(Tasks.forResult(labels));
        assertEquals(List.of(labels.get(0), labels.get(1)), kept);
    }
}
