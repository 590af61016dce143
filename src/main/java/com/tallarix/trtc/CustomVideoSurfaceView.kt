/*
 * GLSurfaceView that acts as its own renderer and feeds what it draws into TRTC as custom video.
 * onSurfaceCreated builds a GLFrameRenderer and one texture, onSurfaceChanged records the surface
 * size, and each onDrawFrame draws, copies the framebuffer into that texture and sends it to the
 * shared TRTCCloud instance. The texture id and size are kept in fields set by those callbacks and
 * read on every frame.
 */
package com.tallarix.trtc

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tallarix.fly.Logger
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.opengles.GL10

class CustomVideoSurfaceView : GLSurfaceView, GLSurfaceView.Renderer {
    private var trtcCloud: TRTCCloud? = null
    private var frameRenderer: GLFrameRenderer? = null
    private var textureId : Int = 0
    private var textureHeight : Int = 0
    private var textureWidth : Int = 0

    constructor(context: Context) : super(context) {
        this.initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initialize(context)
    }

    private fun initialize(context: Context) {
        trtcCloud = TRTCCloud.sharedInstance(context)
        setEGLContextClientVersion(2)
        setRenderer(this)
        // Continuous mode makes onDrawFrame, and so sendCustomVideoData, run repeatedly without
        // any requestRender calls.
        renderMode = RENDERMODE_CONTINUOUSLY
    }

    override fun onDrawFrame(gl: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        Logger.log("BitmapSurfaceView","Hello")
        frameRenderer!!.draw()
        // Copies what was drawn into the texture that TRTC reads.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glCopyTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 0, 0, textureWidth, textureHeight, 0)
        // TRTC receives the EGL context that owns the texture, which is the current context of
        // this render thread.
        val egl = EGLContext.getEGL() as EGL10
        val eglContext = egl.eglGetCurrentContext()

        val videoFrame = TRTCCloudDef.TRTCVideoFrame()
        val texture = TRTCCloudDef.TRTCTexture()
        videoFrame.texture = texture
        videoFrame.texture.eglContext10 = eglContext
        videoFrame.texture.textureId = textureId
        videoFrame.width = textureWidth
        videoFrame.height = textureHeight
        videoFrame.pixelFormat = TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D
        videoFrame.bufferType = TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE
        videoFrame.timestamp = 0
        trtcCloud!!.sendCustomVideoData(videoFrame)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        // Stored so the copy and the sent frame use the surface size; for example, a 720x1280
        // surface gives a 720x1280 frame.
        textureWidth = width
        textureHeight = height

    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        frameRenderer = GLFrameRenderer(context)
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        textureId = textures[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        // Only the min filter is set, to linear, which lets the texture be sampled without
        // mipmaps.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
    }
}
