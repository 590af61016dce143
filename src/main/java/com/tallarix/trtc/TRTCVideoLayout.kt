/*
 * Shows a two-party video call in a RelativeLayout: one of the local camera view and the remote
 * view fills the layout, while the other sits in a small draggable window with rounded corners. A
 * placeholder image stands in for an absent remote user, and an optional blur layer can cover the
 * remote view. The static flag cameraBig says which view is full size; switchVideoView flips it,
 * and the gesture handlers and placement methods read it. Camera frames come from
 * SendCustomCameraData and are drawn into the local view by RenderVideoFrame. FaceUnity panel
 * choices reach the capture's FURenderer once its handler is ready.
 */
package com.tallarix.trtc

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.os.Environment
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.changqi.tallarix.R
import com.facebook.react.bridge.Callback
import com.faceunity.beautycontrolview.FURenderer
import com.faceunity.beautycontrolview.OnFaceUnityControlListener
import com.faceunity.beautycontrolview.entity.Effect
import com.faceunity.beautycontrolview.entity.Filter
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tallarix.blur.BlurBehindLayout
import com.tallarix.fly.DensityUtil
import com.tallarix.fly.Logger
import com.tallarix.rtcx.customCapture.RenderVideoFrame
import com.tallarix.rtcx.customCapture.SendCustomCameraData
import com.upyun.library.common.UploadEngine
import com.upyun.library.listener.UpCompleteListener
import com.upyun.library.listener.UpProgressListener
import com.upyun.library.utils.UpYunUtils
import okhttp3.Response
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

open class TRTCVideoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs),
    OnFaceUnityControlListener, SendCustomCameraData.OnCameraSwitchListener {

    /**
     * Callbacks to the host. The tap handlers call onBigVideoClick when the full-size window is
     * tapped. onCameraOpenException relays the capture's camera-open error from
     * onCameraOpenErrorListener.
     */
    interface OnBigVideoClickListener {
        fun onBigVideoClick()
        fun onCameraOpenException()
    }

    /**
     * Lets the host learn when beauty settings start to take effect. It is fired from the
     * FURenderer listener installed in initView, after isHandlerInitialized has been set.
     */
    interface OnFUHandlerInitializedListener {
        fun onFUHandlerInitialized()
    }

    /**
     * Left empty, so music filter timing from the beauty panel has no effect here.
     */
    override fun onMusicFilterTime(time: Long) {

    }

    /**
     * Each beauty callback below forwards to fuRenderer only after its handler has reported ready
     * through the listener set in initView. A value chosen before that is not kept here and has no
     * effect unless it is sent again.
     */
    override fun onBlurLevelSelected(level: Float) {
        if (isHandlerInitialized) {
            fuRenderer?.onBlurLevelSelected(level)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.i(TAG, "onAttachedToWindow")
        // A layout detached before has dropped its views and slots: they are built anew.
        if (txLocalVideoView == null) {
            initView(context)
        }
    }

    /**
     * Also empty: the all-blur choice is ignored.
     */
    override fun onALLBlurLevelSelected(isAll: Float) {
    }

    /**
     * Detaching drops both video views and the slots, and resets the shared cameraBig. Attaching
     * again runs initView anew.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.i(TAG, "onDetachedFromWindow")
        removeAllViews()
        txCloudVideoView = null
        txLocalVideoView = null
        layoutEntities!!.clear()
        cameraBig = true
    }

    override fun onBrightEyesSelected(level: Float) {
        if (isHandlerInitialized) {
            fuRenderer?.onBrightEyesSelected(level)
        }

    }

    override fun onEnlargeEyeSelected(level: Float) {
        if (isHandlerInitialized) {
            fuRenderer?.onEnlargeEyeSelected(level)
        }

    }

    override fun onFilterSelected(filterName: Filter?) {
        if (isHandlerInitialized) {
            fuRenderer?.onFilterSelected(filterName)
        }

    }

    override fun onThinNoseLevelSelected(level: Float) {
        if (isHandlerInitialized) {
            fuRenderer?.onThinNoseLevelSelected(level)
        }

    }

    override fun onForeheadLevelSelected(level: Float) {
        if (isHandlerInitialized) {
            fuRenderer?.onForeheadLevelSelected(level)
        }

    }

    override fun onRedLevelSelected(level: Float) {
        if (isHandlerInitialized) {
            fuRenderer?.onRedLevelSelected(level)
        }

    }

    override fun onBeautyTeethSelected(level: Float) {
        if (isHandlerInitialized) {
            fuRenderer?.onBeautyTeethSelected(level)
        }

    }

    override fun onMouthShapeSelected(level: Float) {
        if (isHandlerInitialized) {
            fuRenderer?.onMouthShapeSelected(level)
        }

    }

    override fun onCheekThinSelected(level: Float) {
        if (isHandlerInitialized) {
            fuRenderer?.onCheekThinSelected(level)
        }

    }

    override fun onFilterLevelSelected(level: Float) {
        // Logs the handler state and whether fuRenderer exists, then does the same guarded forward
        // as the other beauty callbacks, so the log shows when a filter level arrives too early.
        Logger.w(
            TAG,
            "onFilterLevelSelected handler===," + isHandlerInitialized
        )
        if (fuRenderer == null) {
            Logger.w(TAG, "funRender is null")
        } else {
            Logger.w(TAG, "funRender is not null")
        }
        if (isHandlerInitialized) {
            fuRenderer?.onFilterLevelSelected(level)
        }
    }

    override fun onChinLevelSelected(level: Float) {
        if (isHandlerInitialized) {
            fuRenderer?.onChinLevelSelected(level)
        }

    }

    override fun onFaceShapeSelected(level: Float) {
        if (isHandlerInitialized) {
            fuRenderer?.onFaceShapeSelected(level)
        }

    }

    override fun onEffectSelected(effect: Effect?) {
        if (isHandlerInitialized) {
            fuRenderer?.onEffectSelected(effect)
        }

    }

    override fun onColorLevelSelected(level: Float) {
        if (isHandlerInitialized) {
            fuRenderer?.onColorLevelSelected(level)
        }

    }

    override fun onBeautySkinTypeSelected(level: Float) {
        if (isHandlerInitialized) {
            fuRenderer?.onBeautySkinTypeSelected(level)
        }

    }

    /**
     * Stores the capture's closed state in the shared static cameraClosed, which setOnShotPreview
     * checks before it registers a snapshot.
     */
    override fun onCameraSwitchListener(isClose: Boolean) {
        cameraClosed = isClose
        Logger.d(TAG, "icCameraClose=$isClose")
    }

    /**
     * Turns effects off at once, without the isHandlerInitialized check that the selection
     * callbacks use.
     */
    fun clearEffect() {
        fuRenderer?.setEffectEnabled(false)
    }

    /**
     * True while the local camera view fills the layout and the remote view or placeholder is the
     * small window. The value is static, so every instance shares it.
     */
    fun getCameraWindowStatus(): Boolean {
        return cameraBig
    }

    open fun getFURender(): FURenderer? {
        return fuRenderer
    }

    /**
     * Binds a video view to a user. An empty userId marks the slot as free. Type is set to 0 for
     * the local view and 1 for the remote one, and slot is 0 and 1 for the two entries created in
     * initView.
     */
    private class VideoSlot {
        var view: TXCloudVideoView? = null
        var type: Int = -1
        var userId: String = ""
        var slot: Int = -1
    }

    private var bigVideoListener: OnBigVideoClickListener? = null
    private var handlerListener: OnFUHandlerInitializedListener? = null
    /**
     * Gives each of four views a GestureDetector. Tapping the small window swaps the two windows
     * through switchVideoView, tapping the full-size one calls bigVideoListener, and dragging
     * moves only the small window. Which view is small is read from cameraBig during each gesture,
     * so the same handler acts differently after a swap.
     */
    private fun setupGestures() {
        // Minimum gap in pixels between the small window and the left and right screen edges. It
        // matches the inset initView uses for the window's default spot.
        val margin = DensityUtil.dp2px(context, 10)
        Logger.i(
            "TRTCVideo", "screenWidth=" + DensityUtil.getScreenWidth(context)
                    + ",screenHeight=" + DensityUtil.getScreenHeight(context)
        )

        val detector = GestureDetector(
            context, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true from onDown makes the detector report the down event as consumed.
                // The touch listener then keeps getting the rest of the gesture, so scroll and tap
                // events can fire.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent, e2: MotionEvent, distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // The remote view is the small window only while the local view is big;
                    // otherwise it fills the layout and must not move.
                    if (cameraBig) {
                        if (txCloudVideoView!!.layoutParams is LayoutParams) {
                            val params = txCloudVideoView!!.layoutParams as LayoutParams
                            // Adds the offset between the gesture's down event and the current
                            // event to the current margin, then clamps the result. With a 1080 px
                            // screen and a 30 px gap (10 dp at density 3), the left margin stays
                            // between 30 and 1080 - 30 - 300 = 750.
                            val leftMargin =
                                (params.leftMargin + (e2.x - e1.x)).toInt()
                            val topMargin = (params.topMargin + (e2.y - e1.y)).toInt()
                            if (leftMargin < margin) params.leftMargin =
                                margin else if (leftMargin > DensityUtil.getScreenWidth(context) - margin - smallVideoWidth) params.leftMargin =
                                DensityUtil.getScreenWidth(context) - margin - smallVideoWidth else params.leftMargin =
                                leftMargin
                            // The top is clamped by the topMargin field (90 dp) at both ends. The
                            // window can't go above that margin, and its bottom can't come closer
                            // than that margin to the bottom of the screen.
                            if (topMargin < this@TRTCVideoLayout.topMargin) params.topMargin =
                                this@TRTCVideoLayout.topMargin else if (topMargin > DensityUtil.getScreenHeight(context) - this@TRTCVideoLayout.topMargin - smallVideoHeight) params.topMargin =
                                DensityUtil.getScreenHeight(context) - this@TRTCVideoLayout.topMargin - smallVideoHeight else params.topMargin =
                                topMargin
                            Logger.d(
                                "TRTCVideoLayout", "topMargin="
                                        + this@TRTCVideoLayout.topMargin + ",leftMargin="
                                        + this@TRTCVideoLayout.leftMargin
                            )
                            // Copies the dragged position into smallLayoutParams. switchVideoView
                            // and removeTxVideo hand those params to whichever view next becomes
                            // the small window, so it reappears where the user left it.
                            // rightMargin and bottomMargin are always 0.
                            smallLayoutParams.setMargins(
                                params.leftMargin,
                                params.topMargin,
                                this@TRTCVideoLayout.rightMargin,
                                this@TRTCVideoLayout.bottomMargin
                            )
                            // Assigning layoutParams again requests a new layout, so the window
                            // follows the finger during the drag.
                            txCloudVideoView!!.layoutParams = params
                        }
                    }
                    return true
                }

                // Tapping the remote view swaps the windows when it is the small one; when it
                // fills the layout, the host is told through onBigVideoClick.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (cameraBig) {
                        switchVideoView()
                    } else {
                        if (bigVideoListener != null) {
                            bigVideoListener!!.onBigVideoClick()
                        }
                    }
                    return true
                }
            })
        txCloudVideoView!!.setOnTouchListener(BigVideoTouchListener(detector))

        // The placeholder image takes the remote view's place while no remote user is present, so
        // it follows the same drag and tap rules.
        val detectorImage = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    if (cameraBig) {
                        if (imageView!!.layoutParams is LayoutParams) {
                            val params = imageView!!.layoutParams as LayoutParams
                            val leftMargin = (params.leftMargin + (e2.x - e1.x)).toInt()
                            val topMargin = (params.topMargin + (e2.y - e1.y)).toInt()
                            if (leftMargin < margin) params.leftMargin =
                                margin else if (leftMargin > DensityUtil.getScreenWidth(context) - margin - smallVideoWidth) params.leftMargin =
                                DensityUtil.getScreenWidth(context) - margin - smallVideoWidth else params.leftMargin =
                                leftMargin
                            if (topMargin < this@TRTCVideoLayout.topMargin) params.topMargin =
                                this@TRTCVideoLayout.topMargin else if (topMargin > DensityUtil.getScreenHeight(context) - this@TRTCVideoLayout.topMargin - smallVideoHeight) params.topMargin =
                                DensityUtil.getScreenHeight(context) - this@TRTCVideoLayout.topMargin - smallVideoHeight else params.topMargin =
                                topMargin
                            Logger.d(
                                "TRTCVideoLayout", "topMargin="
                                        + this@TRTCVideoLayout.topMargin + ",leftMargin="
                                        + this@TRTCVideoLayout.leftMargin
                            )
                            smallLayoutParams.setMargins(
                                params.leftMargin,
                                params.topMargin,
                                this@TRTCVideoLayout.rightMargin,
                                this@TRTCVideoLayout.bottomMargin
                            )
                            imageView!!.layoutParams = params
                        }
                    }
                    return true
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (cameraBig) {
                        switchVideoView()
                    } else {
                        if (bigVideoListener != null) {
                            bigVideoListener!!.onBigVideoClick()
                        }
                    }
                    return true
                }
            })
        imageView!!.setOnTouchListener(ImageTouchListener(detectorImage))


        val detectorTXRCloudVideoView = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // The local view is the small window only when cameraBig is false, so its drag
                    // and tap conditions are the inverse of the remote view's.
                    if (!cameraBig) {
                        if (txLocalVideoView!!.layoutParams is LayoutParams) {
                            val params = txLocalVideoView!!.layoutParams as LayoutParams
                            val leftMargin =
                                (params.leftMargin + (e2.x - e1.x)).toInt()
                            val topMargin = (params.topMargin + (e2.y - e1.y)).toInt()
                            if (leftMargin < margin) params.leftMargin =
                                margin else if (leftMargin > DensityUtil.getScreenWidth(context) - margin - smallVideoWidth) params.leftMargin =
                                DensityUtil.getScreenWidth(context) - margin - smallVideoWidth else params.leftMargin =
                                leftMargin
                            if (topMargin < this@TRTCVideoLayout.topMargin) params.topMargin =
                                this@TRTCVideoLayout.topMargin else if (topMargin > DensityUtil.getScreenHeight(context) - this@TRTCVideoLayout.topMargin - smallVideoHeight) params.topMargin =
                                DensityUtil.getScreenHeight(context) - this@TRTCVideoLayout.topMargin - smallVideoHeight else params.topMargin =
                                topMargin
                            smallLayoutParams.setMargins(
                                params.leftMargin,
                                params.topMargin,
                                this@TRTCVideoLayout.rightMargin,
                                this@TRTCVideoLayout.bottomMargin
                            )
                            txLocalVideoView!!.layoutParams = params
                        }
                    }
                    return true
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (!cameraBig) {
                        switchVideoView()
                    } else {
                        if (bigVideoListener != null) {
                            bigVideoListener!!.onBigVideoClick()
                        }
                    }
                    return true
                }
            })
        txLocalVideoView!!.setOnTouchListener(LocalVideoTouchListener(detectorTXRCloudVideoView))
        // The blur layer's gestures depend on mIsMale from showBlur. With mIsMale set, dragging
        // the layer moves the local view while the local view is small. Otherwise the layer itself
        // is dragged while cameraBig is true, which is when showBlur and switchVideoView make it
        // the small rounded overlay.
        val detectorImageDim = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    if (mIsMale) {
                        if (!cameraBig) {
                            imageDimGesture(e2, e1, margin)
                        }
                    } else {
                        if (cameraBig) {
                            if (imageViewDim!!.layoutParams is LayoutParams) {
                                val params =
                                    imageViewDim!!.layoutParams as LayoutParams
                                val leftMargin =
                                    (params.leftMargin + (e2.x - e1.x)).toInt()
                                val topMargin = (params.topMargin + (e2.y - e1.y)).toInt()
                                if (leftMargin < margin) params.leftMargin =
                                    margin else if (leftMargin > DensityUtil.getScreenWidth(context) - margin - smallVideoWidth) params.leftMargin =
                                    DensityUtil.getScreenWidth(context) - margin - smallVideoWidth else params.leftMargin =
                                    leftMargin
                                if (topMargin < this@TRTCVideoLayout.topMargin) params.topMargin =
                                    this@TRTCVideoLayout.topMargin else if (topMargin > DensityUtil.getScreenHeight(
                                        context
                                    ) - this@TRTCVideoLayout.topMargin - smallVideoHeight
                                ) params.topMargin =
                                    DensityUtil.getScreenHeight(context) - this@TRTCVideoLayout.topMargin - smallVideoHeight else params.topMargin =
                                    topMargin
                                Logger.d(
                                    "TRTCVideoLayout", "topMargin="
                                            + this@TRTCVideoLayout.topMargin + ",leftMargin="
                                            + this@TRTCVideoLayout.leftMargin
                                )
                                smallLayoutParams.setMargins(
                                    params.leftMargin,
                                    params.topMargin,
                                    this@TRTCVideoLayout.rightMargin,
                                    this@TRTCVideoLayout.bottomMargin
                                )
                                imageViewDim!!.layoutParams = params
                            }
                        }
                    }
                    return true
                }

                // With mIsMale set, a tap follows the local view's rule. Otherwise it follows the
                // remote view's rule, since the layer then sits over the remote view.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (mIsMale) {
                        if (!cameraBig) {
                            switchVideoView()
                        } else {
                            if (bigVideoListener != null) {
                                bigVideoListener!!.onBigVideoClick()
                            }
                        }
                    } else {
                        if (!cameraBig) {
                            if (bigVideoListener != null) {
                                bigVideoListener!!.onBigVideoClick()
                            }
                        } else {
                            switchVideoView()
                        }
                    }
                    return true
                }
            })
        // Only the BlurBehindLayout present at this moment gets the listener. createBlurLayout
        // builds new instances and sets no touch listener on them.
        if (imageViewDim != null) {
            imageViewDim!!.setOnTouchListener(DetectorTouchListener(detectorImageDim))
        }
    }

    /**
     * Drags the local view with the same clamping as the handlers above. It is used when the blur
     * layer gets the gesture but the local view is the window to move.
     */
    private fun imageDimGesture(
        e2: MotionEvent,
        e1: MotionEvent,
        margins: Int
    ) {
        if (txLocalVideoView!!.layoutParams is LayoutParams) {
            val params = txLocalVideoView!!.layoutParams as LayoutParams
            val leftMargin =
                (params.leftMargin + (e2.x - e1.x)).toInt()
            val topMargin = (params.topMargin + (e2.y - e1.y)).toInt()
            if (leftMargin < margins) params.leftMargin =
                margins else if (leftMargin > DensityUtil.getScreenWidth(context) - margins - smallVideoWidth) params.leftMargin =
                DensityUtil.getScreenWidth(context) - margins - smallVideoWidth else params.leftMargin =
                leftMargin
            if (topMargin < this@TRTCVideoLayout.topMargin) params.topMargin =
                this@TRTCVideoLayout.topMargin else if (topMargin > DensityUtil.getScreenHeight(context) - this@TRTCVideoLayout.topMargin - smallVideoHeight) params.topMargin =
                DensityUtil.getScreenHeight(context) - this@TRTCVideoLayout.topMargin - smallVideoHeight else params.topMargin =
                topMargin
            smallLayoutParams.setMargins(
                params.leftMargin,
                params.topMargin,
                this@TRTCVideoLayout.rightMargin,
                this@TRTCVideoLayout.bottomMargin
            )
            txLocalVideoView!!.layoutParams = params
        }
    }

    /**
     * Relays the capture's camera-open failure to the host through bigVideoListener. Nothing
     * happens if no listener is set.
     */
    override fun onCameraOpenErrorListener() {
        if (bigVideoListener != null) {
            bigVideoListener!!.onCameraOpenException()
        }
    }

    /**
     * The remote user's video view. It is created in initView but only added to the layout by
     * addTxVideo.
     */
    var txCloudVideoView: TXCloudVideoView? = null
    /**
     * The local camera view, created in initView and added to the layout by addCameraView.
     * onAttachedToWindow also checks it to see whether the views still exist.
     */
    var txLocalVideoView: TXCloudVideoView? = null
    /**
     * Placeholder shown in the remote view's place. removeTxVideo adds it, addTxVideo takes it
     * out, and switchVideoView finds it by its tag.
     */
    var imageView: ImageView? = null
    /**
     * Blur layer over the remote view. createBlurLayout replaces it with a new instance each time,
     * and the one in the layout is found by its tag.
     */
    var imageViewDim: BlurBehindLayout? = null

    private var mScreenWidth = 0
    private var previewHeight = 0
    private var previewWidth = 0
    /**
     * Width in pixels of the small window. initView derives the height from it to keep the
     * full-screen aspect ratio.
     */
    private val smallVideoWidth = 300
    private var smallVideoHeight = 500
    // 上下左右的距离
    private var rightMargin = 0

    private var bottomMargin = 0
    /**
     * Default left position of the small window; the drag handlers do not update it.
     */
    private var leftMargin = 0
    /**
     * Default top of the small window. It is also the top and bottom limit for dragging the
     * window.
     */
    private var topMargin = 0
    /**
     * Holds two slots after initView: the local view at index 0 and the remote view at index 1. It
     * is emptied on detach and rebuilt by the next initView.
     */
    private var layoutEntities: MutableList<VideoSlot>? = null

    private var isRemoteUserEnter = false
    private var customCameraCapture: SendCustomCameraData? = null
    private var customRender: RenderVideoFrame? = null
    private var customRemoteRenderMap: HashMap<String, RenderVideoFrame>? = null
    private var trtcCloud: TRTCCloud? = null
    /**
     * Set once the FURenderer handler reports ready; it gates every beauty setting forwarded
     * above.
     */
    private var isHandlerInitialized = false
    private var fuRenderer: FURenderer? = null
    private val previewSize = intArrayOf(720, 1280)
    /**
     * Builds the views and the capture pipeline. It runs from init, and again from
     * onAttachedToWindow after a detach. The video and placeholder views are configured here but
     * not added; addCameraView, addTxVideo and removeTxVideo add them later.
     */
    private fun initView(context: Context) {
        Logger.i(TAG, "initView")
        mScreenWidth = DensityUtil.getScreenWidth(context)


        previewHeight = DensityUtil.getFullScreenHeight(context)

        previewWidth = DensityUtil.getScreenWidth(context)
        // Scales the full-screen aspect ratio down to the 300 px width: on a 1080 x 2340 screen,
        // 2340 * 300 / 1080 = 650 px high.
        smallVideoHeight = previewHeight * smallVideoWidth / mScreenWidth
        // Replaces the params from the property initializer, which were built with the default
        // height of 500.
        smallLayoutParams = LayoutParams(smallVideoWidth, smallVideoHeight)

        // 小窗默认位于右上角
        leftMargin = previewWidth - 300 - DensityUtil.dp2px(context, 10)
        topMargin = DensityUtil.dp2px(context, 90F)
        layoutEntities = ArrayList()

        // 1. 初始化主 View
        txLocalVideoView = TXCloudVideoView(context)
        txLocalVideoView!!.outlineProvider = RoundCornerOutlineProvider(0f)
        txLocalVideoView!!.clipToOutline = true
        // Full-size params, shared by every view that fills the layout.
        txLocalVideoView!!.layoutParams = layoutParams
        val videobigSlot = VideoSlot()
        videobigSlot.view = txLocalVideoView
        videobigSlot.type = 0
        videobigSlot.slot = 0
        layoutEntities!!.add(videobigSlot)

        // 2. 初始化小窗 View
        val videoSmallSlot = VideoSlot()
        videoSmallSlot.type = 1
        txCloudVideoView = TXCloudVideoView(context)
        txCloudVideoView!!.outlineProvider = RoundCornerOutlineProvider(20f)
        // 切为圆角
        txCloudVideoView!!.clipToOutline = true
        smallLayoutParams.setMargins(
            leftMargin,
            topMargin, rightMargin, bottomMargin
        )
        txCloudVideoView!!.layoutParams = smallLayoutParams
        videoSmallSlot.view = txCloudVideoView
        videoSmallSlot.slot = 1
        layoutEntities!!.add(videoSmallSlot)

        // 占位图
        imageView = ImageView(context)
        imageView!!.outlineProvider = RoundCornerOutlineProvider(20f)
        imageView!!.clipToOutline = true
        imageView!!.layoutParams = smallLayoutParams
        imageView!!.tag = "placeholderImage"
        imageView!!.setBackgroundResource(R.drawable.ic_hello_93)
        // This first blur layer is only configured here. showBlur and switchVideoView decide when
        // it enters the layout, and createBlurLayout may replace it.
        imageViewDim = BlurBehindLayout(context, false)
        imageViewDim!!.outlineProvider = RoundCornerOutlineProvider(0f)
        imageViewDim!!.clipToOutline = true
        imageViewDim!!.layoutParams = layoutParams
        imageViewDim!!.tag = "placeholderImageDim"
        // Must run after the views above exist, because it sets touch listeners on them through
        // non-null assertions.
        setupGestures()
        trtcCloud = TRTCCloud.sharedInstance(context)
        // When initView runs again on a new attach, the capture it has, and with it the camera, stays.
        customCameraCapture = customCameraCapture ?: SendCustomCameraData(context)
        // The renderer and the remote render map are new on each initView, while the capture is
        // kept.
        customRender = RenderVideoFrame()
        customRemoteRenderMap = HashMap()
        // fuRenderer is taken from the capture, so beauty settings apply to the frames it sends.
        fuRenderer = if (customCameraCapture != null) {
            customCameraCapture!!.getFURenderer()
        } else {
            null
        }
        if (fuRenderer != null) {
            // isHandlerInitialized is set before the host is told, so beauty calls made from the
            // host's onFUHandlerInitialized already go through.
            fuRenderer!!.setOnFUHandlerInitializedListener(object :
                FURenderer.OnFUHandlerInitializedListener {
                override fun onFUHandlerInitialized() {
                    isHandlerInitialized = true
                    handlerListener?.onFUHandlerInitialized()

                }
            })
        }
        if (customCameraCapture != null) {
            // Registers this layout for the capture's camera switch and camera-open error
            // callbacks.
            customCameraCapture!!.setOnCameraSwitchListener(this)
        }

    }

    private var mIsWebSocket = false
    private var mIsLocalBlur = false
    /**
     * Shows or hides the blur layer over the remote view. A call with isWebSocket false and isMale
     * false records the requested state in mIsLocalBlur. While that is true, every call with
     * isWebSocket true returns early without touching the blur, though it still updates mIsMale
     * and mIsWebSocket. For example, showBlur(true, false, false) followed by showBlur(false,
     * false, true) leaves the blur shown.
     */
    fun showBlur(show: Boolean, isMale: Boolean, isWebSocket: Boolean) {
        mIsMale = isMale
        mIsWebSocket = isWebSocket
        if (mIsLocalBlur && isWebSocket) return
        if (!isWebSocket && !mIsMale) {
            mIsLocalBlur = show
        }
        mIsBlur = show
        // A show request does nothing if a blur layer is already in the layout, so the layer is
        // never added twice.
        val blur = findViewWithTag<View>("placeholderImageDim") as BlurBehindLayout?
        if (show) {
            if (blur != null) {
                return
            }
            // With isMale true, only mIsBlur is recorded here; switchVideoView adds the layer on a
            // later swap.
            if (!isMale) {
                imageViewDim!!.setViewBehind(txCloudVideoView)
                // While the local view is big, the remote view is the small window, so the blur
                // becomes the same small rounded rectangle and is added on top. Otherwise it fills
                // the layout as the second child.
                if (cameraBig) {
                    createBlurLayout(smallLayoutParams, 20f)
                    addView(imageViewDim)
                } else {
                    createBlurLayout(layoutParams, 0f)
                    addView(imageViewDim, 1)
                }
            }
        } else {
            if (blur != null) {
                removeView(blur)
            }
        }
    }

    /**
     * Last requested blur state; switchVideoView uses it to rebuild the layer after each swap.
     */
    private var mIsBlur = false

    /**
     * Stops capturing but keeps the capture object; openCameraPreview or addCameraView start it
     * again.
     */
    fun closeCamera() {
        if (customCameraCapture != null) {
            customCameraCapture!!.stopCapture()
        }
    }

    fun switchCameraVideoView() {
        customCameraCapture?.switchCamera()
    }

    fun switchBarrier() {}

    private var mIsMale = false
    private val layoutParams: LayoutParams = LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    /**
     * Replaced in initView by params with the computed height.
     */
    private var smallLayoutParams =
        LayoutParams(smallVideoWidth, smallVideoHeight)

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below every property that initView touches. Otherwise, such a property would be read before
     * it is set, or reset to its initializer afterwards.
     */
    init {
        initView(context)
    }

    /**
     * Hands every touch on the placeholder to its GestureDetector. The four listener classes here
     * differ only in which view they serve.
     */
    private class ImageTouchListener constructor(detector: GestureDetector) :
        OnTouchListener {
        private val gestureDetector: GestureDetector = detector
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(event)
        }

    }

    private class BigVideoTouchListener constructor(detector: GestureDetector) :
        OnTouchListener {
        private val gestureDetector: GestureDetector = detector
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(event)
        }

    }


    private class LocalVideoTouchListener constructor(detector: GestureDetector) :
        OnTouchListener {
        private val gestureDetector: GestureDetector = detector
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(event)
        }

    }

    private class DetectorTouchListener constructor(detector: GestureDetector) :
        OnTouchListener {
        private val gestureDetector: GestureDetector = detector
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(event)
        }

    }

    /**
     * Swaps which view fills the layout and which is the small window, and flips cameraBig. With
     * the placeholder present (no remote user), the local view swaps with the placeholder;
     * otherwise it swaps with the remote view and, if blur is on, the blur layer is rebuilt. The
     * small view gets smallLayoutParams and a 20 corner radius and is brought to the front; the
     * full-size one gets layoutParams and square corners.
     */
    fun switchVideoView() {
        Logger.i("TRTCVideoLayout", "isCameraBig=$cameraBig")
        val imageViewClose =
            findViewWithTag<View>("placeholderImage") as ImageView?
        val imageViewCloseDim =
            findViewWithTag<View>("placeholderImageDim") as BlurBehindLayout?
        if (imageViewClose != null) {
            if (cameraBig) {
                txLocalVideoView!!.layoutParams = smallLayoutParams
                imageView!!.layoutParams = layoutParams
                txLocalVideoView!!.outlineProvider = RoundCornerOutlineProvider(20f)
                imageView!!.outlineProvider = RoundCornerOutlineProvider(0f)
                // The small window must be the last child so it draws above the full-size view.
                bringChildToFront(txLocalVideoView)
                cameraBig = false
            } else {
                txLocalVideoView!!.layoutParams = layoutParams
                imageView!!.layoutParams = smallLayoutParams
                txLocalVideoView!!.outlineProvider = RoundCornerOutlineProvider(0f)
                imageView!!.outlineProvider = RoundCornerOutlineProvider(20f)
                bringChildToFront(imageView)
                cameraBig = true
            }
        } else {
            if (cameraBig) {
                txLocalVideoView!!.layoutParams = smallLayoutParams
                txCloudVideoView!!.layoutParams = layoutParams
                txLocalVideoView!!.outlineProvider = RoundCornerOutlineProvider(20f)
                txCloudVideoView!!.outlineProvider = RoundCornerOutlineProvider(0f)

                bringChildToFront(txLocalVideoView)
                // The local view is becoming small, so the old layer is removed. Without mIsMale,
                // a full-size square layer is inserted as the second child over the remote view
                // that now fills the layout. With mIsMale, no layer is shown in this arrangement.
                if (mIsBlur) {
                    if (imageViewCloseDim != null) {
                        removeView(imageViewCloseDim)
                    }
                    if (!mIsMale) {
                        createBlurLayout(layoutParams, 0f)
                        addView(imageViewDim, 1)
                    }
                }
                cameraBig = false
            } else {
                txLocalVideoView!!.layoutParams = layoutParams
                txCloudVideoView!!.layoutParams = smallLayoutParams
                txLocalVideoView!!.outlineProvider = RoundCornerOutlineProvider(0f)
                txCloudVideoView!!.outlineProvider = RoundCornerOutlineProvider(20f)
                bringChildToFront(txCloudVideoView)
                // The local view is becoming big. With mIsMale, the existing layer is reused at
                // full size as the second child; otherwise a new small rounded layer goes on top,
                // over the small remote window.
                if (mIsBlur) {
                    if (imageViewCloseDim != null) {
                        removeView(imageViewCloseDim)
                    }
                    if (mIsMale) {
                        imageViewDim!!.layoutParams = layoutParams
                        imageViewDim!!.outlineProvider = RoundCornerOutlineProvider(0f)
                        addView(imageViewDim, 1)
                    } else {
                        createBlurLayout(smallLayoutParams, 20f)
                        addView(imageViewDim)
                    }
                }
                cameraBig = true
            }
        }
        Logger.d("TRTCVideoLayout", "isCameraBig=$cameraBig")
    }

    /**
     * Starts the camera, routes TRTC's local frames to customRender, and shows them in a new
     * TextureView inside the local view at full size. It does not add the local view to the
     * layout; addCameraView does that.
     */
    fun openCameraPreview() {
        if (customCameraCapture != null) {
            customCameraCapture!!.startCapture()
        }
        trtcCloud?.setLocalVideoRenderListener(2, 3, customRender)
        if (customRender != null) {
            val textureView = TextureView(context)
            txLocalVideoView!!.addVideoView(textureView)
            customRender!!.start(textureView)
            txLocalVideoView!!.layoutParams = layoutParams
            bringChildToFront(txLocalVideoView)
        }
    }

    fun showBarrier(show: Boolean, barrierType: String) {
        if (customCameraCapture != null) {
            customCameraCapture!!.showBarrier(show, barrierType)
        }
    }

    /**
     * Works like openCameraPreview, but sizes the local view from cameraBig and puts it into the
     * layout by claiming its free slot for userId. Each call adds one more TextureView through
     * addVideoView. addView only runs while the slot is free, so a second call does not add the
     * view again.
     */
    fun addCameraView(userId: String) {
        Logger.d("Beauty", "addCameraView")
        if (customCameraCapture != null) {
            customCameraCapture!!.startCapture()
        }
        trtcCloud?.setLocalVideoRenderListener(2, 3, customRender)
        if (customRender != null) {
            Logger.d("Beauty", "addCameraView111111111111")
            val textureView = TextureView(context)
            txLocalVideoView!!.addVideoView(textureView)
            customRender!!.start(textureView)
            if (cameraBig) {
                txLocalVideoView!!.layoutParams = layoutParams
            } else {
                txLocalVideoView!!.layoutParams = smallLayoutParams
            }
            for (layoutEntity in layoutEntities!!) {
                if (layoutEntity.userId === "" && txLocalVideoView === layoutEntity.view) {
                    layoutEntity.userId = userId
                    layoutEntity.type = 0
                    addView(txLocalVideoView)
                }
            }
            bringChildToFront(txLocalVideoView)
        }
    }

    /**
     * Builds a new blur layer that blurs the remote view, using the given params and corner
     * radius, after removing any layer still in the layout. The caller adds it; because the tag is
     * reused, later lookups find the newest one.
     */
    private fun createBlurLayout(params: LayoutParams, dp: Float) {
        val imageViewCloseDim =
            findViewWithTag<View>("placeholderImageDim") as BlurBehindLayout?
        if (imageViewCloseDim != null) {
            removeView(imageViewCloseDim)
        }
        imageViewDim = BlurBehindLayout(context, false)
        imageViewDim!!.outlineProvider = RoundCornerOutlineProvider(dp)
        imageViewDim!!.clipToOutline = true
        imageViewDim!!.layoutParams = params
        imageViewDim!!.tag = "placeholderImageDim"
        imageViewDim!!.blurRadius = 200f
        imageViewDim!!.setViewBehind(txCloudVideoView)
    }

    /**
     * Puts the remote view into the layout for userId: the placeholder is removed and the free
     * remote slot is claimed. While the slot is taken, a repeat call or a second user changes
     * nothing in the layout.
     */
    fun addTxVideo(userId: String) {
        val imageViewClose =
            findViewWithTag<View>("placeholderImage") as ImageView?
        if (imageViewClose != null) {
            removeView(imageViewClose)
        }
        isRemoteUserEnter = true
        for (layoutEntity in layoutEntities!!) {
            // Claims the remote slot only if it is still unassigned.
            if (layoutEntity.userId === "" && txCloudVideoView === layoutEntity.view) {
                layoutEntity.userId = userId
                layoutEntity.type = 1

                val boxCameraView = txCloudVideoView!!
                    .surfaceView
                if (boxCameraView != null) {
                    // Turns off on-top and media-overlay ordering for the remote SurfaceView, so
                    // it is not placed above the layout's other views.
                    boxCameraView.setZOrderOnTop(false)
                    boxCameraView.setZOrderMediaOverlay(false)
                }
                // Added last, so it is the top child until a swap or another addView reorders it.
                addView(txCloudVideoView)
            }
        }
    }

    /**
     * Frees every slot whose userId matches and removes its view, then shows the placeholder. Any
     * matching slot is cleared, including the local one if it was claimed with the same id.
     */
    fun removeTxVideo(userId: String) {
        isRemoteUserEnter = false
        for (layoutEntity in layoutEntities!!) {
            if (layoutEntity.userId == userId && layoutEntity.view != null) {
                val remoteView = layoutEntity.view
                layoutEntity.userId = ""
                removeView(remoteView)
            }
        }
        // Puts the placeholder back in the remote view's role. It is small with rounded corners
        // when the local view is big, and full size underneath with the local view kept in front
        // otherwise. A placeholder already shown is taken out first.
        removeView(imageView)
        if (cameraBig) {
            imageView!!.layoutParams = smallLayoutParams
            imageView!!.outlineProvider = RoundCornerOutlineProvider(20f)
            addView(imageView)
            bringChildToFront(imageView!!)
        } else {
            imageView!!.layoutParams = layoutParams
            imageView!!.outlineProvider = RoundCornerOutlineProvider(0f)
            addView(imageView)
            bringChildToFront(txLocalVideoView)
        }
    }

    fun setOnBigVideoClickListener(l: OnBigVideoClickListener) {
        bigVideoListener = l
    }

    fun setOnFUHandlerInitializedListener(l: OnFUHandlerInitializedListener) {
        handlerListener = l
    }

    /**
     * Registers a preview callback that turns a camera frame into a snapshot. The frame is
     * compressed, rotated upright and saved to a temporary file, then uploaded under the save key
     * key; the resulting URL or an error text goes to the passed Callback. Nothing is registered
     * while cameraClosed is true, which it stays until onCameraSwitchListener reports false.
     */
    fun setOnShotPreview(key: String, c: Callback) {
        if (cameraClosed) return

        customCameraCapture?.setPreviewCallback(object : Camera.PreviewCallback {
            override fun onPreviewFrame(data: ByteArray, camera: Camera?) {
                // Without the camera the preview size is unknown, so the frame is skipped.
                if (camera == null) return
                try {
                    val size = camera.parameters
                    if (size != null) {
                        val previewSize = size.previewSize//获取尺寸,格式转换的时候要用到
                        // The frame bytes are read as NV21 at the camera's preview size. The whole
                        // frame is compressed to JPEG at quality 80, then decoded back as RGB_565,
                        // which uses 2 bytes per pixel.
                        val image =
                            YuvImage(data, ImageFormat.NV21, previewSize.width, previewSize.height, null)
                        val stream = ByteArrayOutputStream()
                        image.compressToJpeg(
                            Rect(
                                0, 0, previewSize.width, previewSize
                                    .height
                            ), 80, stream
                        )

                        val options = BitmapFactory.Options()
                        options.inPreferredConfig = Bitmap.Config.RGB_565

                        val bmp = BitmapFactory.decodeByteArray(
                            stream.toByteArray(), 0,
                            stream.size(), options
                        )

                        //生成竖直图片
                        val matrix = Matrix()
                        // Rotating by -90 degrees turns a landscape frame into portrait: a 1280 x
                        // 720 preview becomes a 720 x 1280 bitmap. If decoding returned null, the
                        // cast below throws, the catch swallows it, and the Callback is not
                        // invoked for that frame.
                        matrix.postRotate(-90f)
                        val bitmap = Bitmap.createBitmap(
                            bmp as Bitmap, 0, 0, bmp
                                .width, bmp.height, matrix, true
                        )


                        // Every snapshot uses the same Temp.jpg, in a folder named after the
                        // package on external storage.
                        val directory =
                            Environment.getExternalStorageDirectory().toString() + File.separator +
                                    context.packageName +
                                    File.separator + "Temp.jpg"

                        Logger.d(TAG, "directory==" + directory)
                        // saveBitmap recycles the rotated bitmap, so it must not be used after
                        // this call.
                        val saveFile = saveBitmap(bitmap, directory)

                        //上传
                        if (saveFile != null) {
                            // Form upload fields: the bucket, and the save-key under which the
                            // file is stored, which is the key passed in.
                            val saveKey = HashMap<String, Any>()
                            saveKey["bucket"] = "YOUR_UPYUN_BUCKET"
                            saveKey["save-key"] = key
                            UploadEngine.getInstance().formUpload(
                                saveFile, saveKey, "YOUR_UPYUN_OPERATOR", UpYunUtils.md5(
                                    "YOUR_UPYUN_PASSWORD"
                                ),
                                object :
                                    UpCompleteListener {

                                    override fun onComplete(
                                        isSuccess: Boolean, response: Response?,
                                        error: Exception?
                                    ) {
                                        // The temporary file is deleted whatever the upload's
                                        // outcome.
                                        val file = File(directory)
                                        if (file.exists()) {
                                            val delete = file.delete()
                                            if (delete) {
                                                Logger.d(TAG, "delete success")
                                            } else {
                                                Logger.d(TAG, "delete failed")
                                            }
                                        }
                                        if (isSuccess) {
                                            // The response body is parsed as JSON and its url
                                            // field goes to the Callback. On failure, the Callback
                                            // gets the error's text, or the text "null" when no
                                            // exception is given, since "" + null gives "null".
                                            val bodyStr = response?.body()?.string()
                                            val path = JSONObject(bodyStr).getString("url")
                                            Logger.d(
                                                TAG, "Hello==============" +
                                                        "Hello========http://resources.example" +
                                                        path
                                            )
                                            c.invoke(path)
                                        } else {
                                            c.invoke("" + error)
                                        }
                                    }
                                }, UpProgressListener { _, _ -> })
                        } else {
                            // Saving failed, so the Callback gets an empty string.
                            c.invoke("")
                        }
                        stream.close()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        })
    }

    /**
     * Writes the bitmap as JPEG at quality 40 to path, creating the parent folders and the file as
     * needed, and returns the file. It returns null when external storage is not mounted or when
     * an IOException occurs. The bitmap is recycled after a successful write.
     */
    @SuppressLint("WrongThread")
    fun saveBitmap(bitmap: Bitmap, path: String): File? {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Log.e("tag", "saveBitmap failure : sdcard not mounted")
            return null
        }
        return try {
            val file = File(path)
            if (!file.exists()) {
                // If the folders can't be created, createNewFile throws an IOException and the
                // method returns null.
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            val fos = FileOutputStream(file)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos)
                fos.flush()
            } finally {
                fos.close()
            }
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            Log.i("tag", "saveBitmap success: " + file.absolutePath)
            file
        } catch (e: IOException) {
            Log.e("tag", "saveBitmap: " + e.message)
            null
        }
    }

    /**
     * Both flags are static, so every TRTCVideoLayout shares them and they keep their values
     * across detach and re-init. onDetachedFromWindow resets only cameraBig.
     */
    companion object {

        private val TAG = TRTCVideoLayout::class.java.simpleName
        /**
         * True when the local view fills the layout and the other view is the small window.
         */
        private var cameraBig = true
        /**
         * Starts true, so setOnShotPreview does nothing until onCameraSwitchListener reports the
         * camera open.
         */
        private var cameraClosed = true
    }
}
