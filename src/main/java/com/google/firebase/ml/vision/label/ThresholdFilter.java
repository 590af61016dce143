/*
 * Acts as a task continuation. It reads the LabelResult list from a finished labeling task and
 * returns a new list with the passing labels in their original order.
 */
package com.google.firebase.ml.vision.label;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/** Keeps only the labels whose confidence reaches the labeler's threshold. */
final class ThresholdFilter implements Continuation {
  private final FirebaseVisionImageLabeler labeler;

  ThresholdFilter(FirebaseVisionImageLabeler labeler) {
    this.labeler = labeler;
  }

  @Override
  public final Object then(@NonNull Task task) throws Exception {
    // getResult throws if the source task failed, so the failure passes on rather than giving an
    // empty list.
    List labels = (List) task.getResult();
    List results = new LinkedList();
    Iterator iter = labels.iterator();
    while (iter.hasNext()) {
      LabelResult label = (LabelResult) iter.next();
      float confidenceThreshold = this.labeler.options.getConfidenceThreshold();
      // A label passes when its confidence is at or above the threshold. With a threshold of 0.5,
      // a label at 0.5 stays and one at 0.49 is dropped.
      if (Float.compare(label.getConfidence(), confidenceThreshold) >= 0) {
        results.add(label);
      }
    }
    return results;
  }
}
