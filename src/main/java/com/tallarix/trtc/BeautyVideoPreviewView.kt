/*
 * Exposes a React Native view that hosts a TRTCVideoLayout camera preview. It joins a TRTC room
 * with custom video capture and local audio, and passes beauty and filter settings from JavaScript
 * to that layout. createViewInstance builds the container, gets the shared TRTCCloud and registers
 * for permission results and effect-loading callbacks. Setting the sign prop or calling openCamera
 * then starts the preview once camera and microphone are granted. All state lives in the companion
 * object, so every instance of this manager shares one layout, one TRTCCloud and one set of
 * credentials.
 */
package com.tallarix.trtc

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.changqi.tallarix.R
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.faceunity.beautycontrolview.FilterEnum
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tallarix.MainActivity
import com.tallarix.fly.Logger
import com.tallarix.utils.ToastUtil

class BeautyVideoPreviewView(var mApplicationContext: ReactApplicationContext) : SimpleViewManager<LinearLayout>(), MainActivity.OnRequestPermissionResultListener,TRTCVideoLayout.OnFUHandlerInitializedListener {
    companion object {
        const val BEAUTY_VIEW = "BeautyVideoPreview"
        private var currentActivity: MainActivity? = null
        const val TAG = "BeautyVideoPreviewView"
        private var isDev = false
        /**
         * Numeric string that showPreview parses as the room id, so setPreview must set it before
         * any preview starts.
         */
        private var userId = "";
        private var mSign = ""

        /**
         * Container handed to React. Its id addresses every event sent to JavaScript, so an event
         * sent before createViewInstance runs throws on the non-null assertion.
         */
        private var mLinearLayout: LinearLayout? = null
        internal var videoView: TRTCVideoLayout? = null
        internal var mTRTCCloud: TRTCCloud? = null
        private var REQ_PERMISSION_CODE = 4097;

    }

    /**
     * Returns true when both camera and microphone are granted, and always on versions before
     * Android 6. It reads currentActivity, so createViewInstance must run first. It gathers the
     * missing permissions only to count them.
     */
    private fun checkPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var permissions = ArrayList<String>()
            if (ContextCompat.checkSelfPermission(currentActivity!!, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.CAMERA)
            }
            if (ContextCompat.checkSelfPermission(currentActivity!!, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.RECORD_AUDIO)
            }
            if (permissions.size != 0) {
                return false
            }
        }
        return true
    }

    private fun showPreview(){
        val params = TRTCCloudDef.TRTCParams()
        // SDKAppIDs of the dev and release TRTC applications
        params.sdkAppId = if (isDev) 0 else 0
        params.userId = userId
        params.userSig = mSign
        // userId.toInt() throws NumberFormatException when userId is empty or non-numeric, which
        // is the case while setPreview has not yet run.
        params.roomId = userId.toInt()// the room is keyed by the user's own numeric id
        params.streamId = ""
        // The order here is fill mode, custom capture, camera view, room entry, audio. The
        // listener is attached only after enterRoom has been called.
        mTRTCCloud?.setLocalViewFillMode(0);
        mTRTCCloud?.enableCustomVideoCapture(true)
        videoView?.addCameraView(userId)
        mTRTCCloud?.enterRoom(params, 0)

        mTRTCCloud?.startLocalAudio()
        mTRTCCloud?.setListener(object :TRTCCloudListener(){
            override fun onEnterRoom(result: Long) {
                super.onEnterRoom(result)
                // A negative result is a failed entry, which onError reports.
                if (result < 0) return
                Logger.info(TAG, "进房成功")
                val eventEmitter = mApplicationContext.getJSModule(RCTEventEmitter::class.java)
                // Targets the container's id, so JavaScript receives this as onPreviewVideoAttach
                // on that view.
                eventEmitter.receiveEvent(mLinearLayout!!.id, "onPreviewVideoAttach_Event", Arguments.createMap())
            }
            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                super.onError(errCode, errMsg, extraInfo)
                Logger.info(TAG, "errorCode="+errCode+", errorMsg="+errMsg)
                ToastUtil.show(mApplicationContext, "开启预览失败errorCode="+errCode)

            }
        })
    }

    @ReactMethod
    fun closeCameraPreview() {
        videoView?.closeCamera();
    }


    /**
     * Maps the native event name onPreviewVideoAttach_Event to the JavaScript prop
     * onPreviewVideoAttach. The room-entry callback and the effect-ready callback both send this
     * event.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        val builder = MapBuilder.builder<String, Any>()
        builder.put("onPreviewVideoAttach_Event", MapBuilder.of("registrationName", "onPreviewVideoAttach"))
        return builder.build()
    }

    /**
     * TRTCVideoLayout calls this once its effect handler is ready. It sends the same event as a
     * successful room entry, so JavaScript can get it twice for one preview.
     */
    override fun onFUHandlerInitialized() {
        val eventEmitter = mApplicationContext.getJSModule(RCTEventEmitter::class.java)
        eventEmitter.receiveEvent(mLinearLayout!!.id, "onPreviewVideoAttach_Event", Arguments.createMap())
    }

    /**
     * Starts the preview only when every returned result is PERMISSION_GRANTED. An empty
     * grantResults array (a cancelled request) grants nothing.
     */
    override fun onRequestPermissionResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {
        var granted = ArrayList<Int>()
        // Results carrying any other request code, or null results, only log and start nothing.
        if (requestCode == REQ_PERMISSION_CODE && grantResults != null) {
            Logger.info(TAG, "grantResults.size=${grantResults.size}")
            for (result in grantResults) {
                Logger.debug(TAG, "result=${result}")
                if (result == PackageManager.PERMISSION_GRANTED) {
                    granted.add(result)
                }
            }

            Logger.info(TAG, "granted.size=${granted.size},grantResults.size=${grantResults.size}")
            if (grantResults.isNotEmpty() && granted.size == grantResults.size) {
                showPreview();
            } else
                Logger.debug(TAG, "失败了")
        } else {
            Logger.debug(TAG, "去授权相关权限")
        }
    }

    @ReactMethod
    fun openCamera(sign: String) {
        // Replaces only the signature. It reuses the userId and isDev that setPreview stored
        // earlier.
        mSign = sign
        if(checkPermission()){
            showPreview()
        }else{
            ToastUtil.show(mApplicationContext, "请打开相机权限")
        }
    }

    @ReactMethod
    fun setFilterLevel(filterLevel: Float) {
        Logger.info(TAG, "Filter设置了 值是$filterLevel")
        // Maps a 0 to 100 value onto 0 to 1, for example 35 becomes 0.35. Each update method below
        // scales its value the same way.
        videoView?.onFilterLevelSelected(filterLevel/100)


    }

    @ReactMethod
    fun setFilterName(filterNamePosition: Int){
        val filter = FilterEnum.getFiltersByType(1)
        // A negative position is ignored. A position at or past the end of the filter list throws
        // when it is indexed.
        if (filterNamePosition >= 0) {
            Logger.info(TAG, "Filter设置了 filter.length=${filter.size} 索引=$filterNamePosition")
            videoView?.onFilterSelected(filter[filterNamePosition]);
            if (null!=videoView) {
                Logger.info(TAG, "Filter设置了 不为null")
            } else
                Logger.info(TAG, "Filter设置了 is null ~~~~~~~~~~~~~~")
        }

    }

    @ReactProp(name = "sign")
    fun setPreview(layout: LinearLayout?, map: ReadableMap) {
        mSign = map.getString("sign")!!
        userId = map.getString("userId")!!
        isDev = map.getBoolean("isDev")
        Logger.info(TAG, "userId=${userId},isDev=${isDev}")
        if(checkPermission()){
            showPreview()
        }else{
            ToastUtil.show(mApplicationContext, "请打开相机权限")
        }
    }

    @ReactMethod
    fun updateBeautyTeeth(value: Float) {
        videoView?.onBeautyTeethSelected(value/100)
    }

    @ReactMethod
    fun updateBeautyWhite(value: Float) {
        Logger.debug(TAG,"Hello====="+value)
        videoView?.onColorLevelSelected(value/100)
    }

    @ReactMethod
    fun updateBlurLevel(value: Float) {
        videoView?.onBlurLevelSelected(value/100)
    }

    @ReactMethod
    fun updateBrightEye(value: Float) {
        videoView?.onBrightEyesSelected(value/100)
    }

    @ReactMethod
    fun updateCheekThinner(value: Float) {
        videoView?.onCheekThinSelected(value/100)
    }

    @ReactMethod
    fun updateChinLevel(value: Float) {
        videoView?.onChinLevelSelected(value/100)
    }

    @ReactMethod
    fun updateEyeBigger(value: Float) {
        videoView?.onEnlargeEyeSelected(value/100)
    }

    @ReactMethod
    fun updateForeheadLevel(value: Float) {
        videoView?.onForeheadLevelSelected(value/100)
    }

    @ReactMethod
    fun updateMouthShapeLevel(value: Float) {

        videoView?.onMouthShapeSelected(value/100)

    }

    @ReactMethod
    fun updateRedLevel(value: Float) {
        videoView?.onRedLevelSelected(value/100)
    }


    @ReactMethod
    fun updateThinNoseLevel(value: Float) {
        videoView?.onThinNoseLevelSelected(value/100)
    }

    @ReactMethod
    fun videoBlurSwitch(currentSwitch: Boolean) {

        // The layout is a view, so changing it is posted to the activity's UI thread. If there is
        // no current activity, nothing happens.
        currentActivity?.runOnUiThread(Runnable {
            videoView?.showBarrier(currentSwitch,"barrierTypeCloseCamera")

        })
    }

    override fun createViewInstance(reactContext: ThemedReactContext): LinearLayout {
        // The cast throws unless the hosting activity is a MainActivity. The permission listener
        // and checkPermission both depend on it.
        currentActivity = mApplicationContext.currentActivity as MainActivity
        mLinearLayout =object:LinearLayout(reactContext){
            // Teardown runs in this order: close camera, leave room, stop audio, then release the
            // shared TRTCCloud. The next createViewInstance gets a new instance from
            // sharedInstance.
            override fun onDetachedFromWindow() {
                super.onDetachedFromWindow()
                Logger.info(TAG, "onDetachedFromWindow  FrameLayout")
                videoView?.closeCamera()
                mTRTCCloud?.exitRoom()
                mTRTCCloud?.stopLocalAudio()
                TRTCCloud.destroySharedInstance()
            }

            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                Logger.info(TAG, "onAttachedToWindow  FrameLayout")

            }

            // Each layout request posts a measure and layout pass at the container's current size.
            // This lets children added after React's own layout pass be sized and drawn.
            override fun requestLayout() {
                super.requestLayout()
                val layout = LayoutRunnable(this)
                post(layout)
            }
        }

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mLinearLayout?.layoutParams = params
        // Inflating with a null root drops the root's XML layout params. The cast below throws if
        // the layout's root is not a LinearLayout.
        var view = LayoutInflater.from(reactContext.currentActivity).inflate(R.layout.layout_beauty_video_preivew, null)
        view = view as LinearLayout

        videoView = view.findViewById(R.id.trtc_video_layout)

        mLinearLayout?.addView(view)
        mTRTCCloud = TRTCCloud.sharedInstance(reactContext)

        // The layout calls onFUHandlerInitialized through this registration once its effect files
        // have loaded.
        videoView?.setOnFUHandlerInitializedListener(this)  //加载特效文件完成事件

        // With this registration, MainActivity forwards permission results to
        // onRequestPermissionResult.
        currentActivity?.addPermissionListener(this)

        return mLinearLayout!!
    }

    override fun getName(): String {
        return BEAUTY_VIEW
    }

    private class LayoutRunnable(private val targetLayout: ViewGroup) : Runnable {
        override fun run() {
            // The pass is skipped while either dimension is zero, which happens before the first
            // real layout. A zero EXACTLY spec would collapse the children.
            if (targetLayout.width > 0 && targetLayout.height > 0) {
                val measuredWidth = View.MeasureSpec.makeMeasureSpec(targetLayout.width, View.MeasureSpec.EXACTLY)
                val measuredHeight = View.MeasureSpec.makeMeasureSpec(targetLayout.height, View.MeasureSpec.EXACTLY)
                targetLayout.measure(measuredWidth, measuredHeight)
                targetLayout.layout(targetLayout.left, targetLayout.top, targetLayout.right, targetLayout.bottom)
            }
        }

    }
}
