/*
 * GLSurfaceView renderer that creates a GLFrameRenderer when the GL surface exists and has it draw
 * after clearing each frame; a resize only updates the viewport.
 */
package com.tallarix.trtc

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class CustomVideoRenderer(private val context: Context) : GLSurfaceView.Renderer {
    private var frameRenderer: GLFrameRenderer? = null

    override fun onDrawFrame(gl: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        frameRenderer!!.draw()
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)

    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        frameRenderer = GLFrameRenderer(context)
    }
}
