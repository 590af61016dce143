/*
 * Runnable that applies a barrier state to the shared video layout and then stores the requested
 * flag in TRTCViewModule.isShowBarrier.
 */
package com.tallarix.trtc

class BarrierUpdateTask(private val isShowBarrier: Boolean) : Runnable {
    override fun run() {
        when {
            isShowBarrier -> {
                TRTCViewModule.trtcVideoLayout?.showBarrier(isShowBarrier, CallConstants.barrierTypeCloseCamera)
            }
            // When hiding the camera barrier while isShowSexBarrier is set, the sex barrier is
            // shown instead.
            TRTCViewModule.isShowSexBarrier -> {
                TRTCViewModule.trtcVideoLayout?.showBarrier(true, CallConstants.barrierTypeSex)
            }
            else -> {
                TRTCViewModule.trtcVideoLayout?.showBarrier(isShowBarrier, CallConstants.barrierTypeCloseCamera)
            }
        }
        TRTCViewModule.isShowBarrier = isShowBarrier
    }
}
