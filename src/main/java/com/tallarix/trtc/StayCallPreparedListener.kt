/*
 * Starts TRTCViewModule.stayCallMediaPlayer looping once it is prepared, ignoring the player
 * passed in.
 */
package com.tallarix.trtc

import android.media.MediaPlayer

object StayCallPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        TRTCViewModule.stayCallMediaPlayer?.start()
        TRTCViewModule.stayCallMediaPlayer?.isLooping = true
    }
}
