package com.tallarix.trtc

import android.content.Context
import android.widget.FrameLayout
import com.tallarix.fly.Logger

/**
 * FrameLayout that tracks whether it is attached to a window, hangs up the call
 * when it is detached and lays itself out again after every layout request.
 */
class HangUpFrameLayout(private val trtcViewModule: TRTCViewModule, context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.log("TRTCViewModule", "onAttachedToWindow  FrameLayout")
        TRTCViewModule.isAttached = true
    }

    /**
     * Leaving the window ends the call, so removing this view always hangs up.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.log("TRTCViewModule", "onDetachedFromWindow  FrameLayout")
        TRTCViewModule.isAttached = false
        trtcViewModule.hangRTC()
    }

    /**
     * Every layout request also queues an explicit measure and layout at the current size.
     */
    override fun requestLayout() {
        super.requestLayout()
        // Measure and lay out explicitly once the view has a size
        post(MeasureLayoutTask(this))
    }

}
