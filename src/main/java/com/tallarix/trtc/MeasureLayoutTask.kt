/*
 * Runnable that measures and lays out a HangUpFrameLayout again at its current size.
 */
package com.tallarix.trtc

import android.view.View

class MeasureLayoutTask(private val view: HangUpFrameLayout) : Runnable {
    override fun run() {
        // A width or height of zero means the view has no layout yet, so nothing is done.
        if (view.width > 0 && view.height > 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
            )
            // Reuses the current bounds, so position and size stay unchanged.
            view.layout(view.left, view.top, view.right, view.bottom)
        }
    }
}
