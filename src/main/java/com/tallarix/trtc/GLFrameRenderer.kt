package com.tallarix.trtc

import android.content.Context
import android.opengl.GLES20

/**
 * Draws a frame into the current GL surface: the surface cleared to the app's dark video background.
 */
class GLFrameRenderer(context: Context) {
    fun draw() {
        // The GL context must be current on the calling thread.
        GLES20.glClearColor(0.1f, 0.1f, 0.12f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }
}
