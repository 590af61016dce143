/*
 * Runnable that passes the blur flags, together with TRTCViewModule.isMale, to showBlur on the
 * shared video layout.
 */
package com.tallarix.trtc

class LayoutUpdateTask(private val isBlur: Boolean, private val isBlurSwitchCall: Boolean) : Runnable {
    override fun run() {
        TRTCViewModule.trtcVideoLayout?.showBlur(isBlur, TRTCViewModule.isMale, isBlurSwitchCall)
    }
}
