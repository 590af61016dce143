/*
 * Gives React Native a video layout that starts the camera preview when it enters a window and
 * closes the camera when it leaves. It reports two moments to JS as direct events: the attachment
 * itself and the readiness of the layout's renderer handler. Each new layout also replaces the
 * video view and TRTC instance held by BeautyVideoPreviewView, so those shared fields always point
 * at the most recently created preview.
 */
package com.tallarix.trtc

import android.view.View
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.tencent.trtc.TRTCCloud

/**
 * View manager of a camera preview outside a room: a TRTCVideoLayout that opens the camera while it is shown.
 * It becomes BeautyVideoPreviewView's video, so the beauty methods set its renderer; JS hears when it is
 * attached and when the renderer is ready.
 */
class PreviewVideoView(private val reactContext: ReactApplicationContext) : SimpleViewManager<TRTCVideoLayout>() {

    override fun getName(): String {
        return "PreviewVideoView"
    }

    override fun createViewInstance(context: ThemedReactContext): TRTCVideoLayout {
        val layout = object : TRTCVideoLayout(context) {
            // The camera opens only after the superclass has attached the view. The attach event
            // goes out last, so JS hears of it after the preview has been asked to start.
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                openCameraPreview()
                send(this, CallConstants.previewVideoAttachEvent)
            }

            override fun onDetachedFromWindow() {
                // The camera is closed before the superclass detaches the view, which reverses the
                // attach order.
                closeCamera()
                super.onDetachedFromWindow()
            }
        }
        // This fires once the layout's handler is ready, and JS receives it as the
        // faceUnityInitialized event under the view's id.
        layout.setOnFUHandlerInitializedListener(object : TRTCVideoLayout.OnFUHandlerInitializedListener {
            override fun onFUHandlerInitialized() {
                send(layout, CallConstants.faceUnityInitializedEvent)
            }
        })
        // This overwrites any earlier layout, so the shared fields hold only the newest instance.
        BeautyVideoPreviewView.videoView = layout
        BeautyVideoPreviewView.mTRTCCloud = TRTCCloud.sharedInstance(context)
        return layout
    }

    private fun send(view: View, event: String) {
        // Events go to the view's React tag with an empty payload, so JS learns only that the
        // event happened.
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(view.id, event, Arguments.createMap())
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        // Each native event name is mapped to the prop name JS registers a handler under. An event
        // left out of this map would not reach JS.
        return MapBuilder.builder<String, Any>()
            .put(CallConstants.previewVideoAttachEvent, MapBuilder.of("registrationName", CallConstants.previewVideoAttach))
            .put(CallConstants.faceUnityInitializedEvent, MapBuilder.of("registrationName", CallConstants.faceUnityInitialized))
            .build()
    }
}
