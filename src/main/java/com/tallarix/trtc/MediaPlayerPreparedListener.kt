/*
 * Once prepared, starts TRTCViewModule.mediaPlayer and sets it to loop, ignoring the mp argument.
 */
package com.tallarix.trtc

import android.media.MediaPlayer

object MediaPlayerPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        TRTCViewModule.mediaPlayer?.start()
        TRTCViewModule.mediaPlayer?.isLooping = true
    }
}
