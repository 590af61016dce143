/*
 * Builds the native call screen for React Native and drives a TRTC call through it. The call prop
 * fills in the room parameters and starts one of two paths: the caller's (tone, room entry, cancel
 * button) or the callee's (ring, then accept and refuse). Button presses, TRTC callbacks and the
 * hangUp method then move the call along. The sounds, the visible container and the call state
 * live in companion fields shared by every instance, and each stage reports to JS as a direct
 * event on the root view. hangRTC is the one teardown path, and the inCall flag guards it so it
 * runs once per call.
 */
package com.tallarix.trtc

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.changqi.tallarix.R
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

/**
 * The call screen: a HangUpFrameLayout holding the TRTCVideoLayout and the call's buttons in their containers.
 * The "call" prop starts a call: the caller enters the room and hears the stay-call tone, the callee hears the
 * ring until accepting. The two package lists build separate instances, so what the view and the methods share
 * is kept in the companion.
 */
class TRTCViewModule(private val reactContext: ReactApplicationContext) : ViewGroupManager<HangUpFrameLayout>() {

    /**
     * These fields outlive any single manager. The view, the video layout and the toggles are read
     * by whichever instance handles a prop, a method or a TRTC callback.
     */
    companion object {
        var isAttached = false
        var trtcVideoLayout: TRTCVideoLayout? = null
        var isMale = false
        var isShowSexBarrier = false
        var isShowBarrier = false
        var mediaPlayer: MediaPlayer? = null
        var stayCallMediaPlayer: MediaPlayer? = null

        private var callView: HangUpFrameLayout? = null
        private var params: TRTCCloudDef.TRTCParams? = null
        /**
         * This is true from the call prop until hangRTC runs, and it is the only guard against
         * tearing down twice.
         */
        private var inCall = false
        /**
         * These three toggles start false and flip on each press. hangRTC leaves them as they are,
         * so they carry over into the next call in the same process.
         */
        private var isBlur = false
        private var isMuted = false
        private var isEarpiece = false
    }

    /**
     * Maps each container's tag to the tags of the buttons it holds. createViewInstance builds the
     * buttons from this map, and show() iterates its three keys.
     */
    private val containers = mapOf(
        CallConstants.acceptContainerId to listOf(CallConstants.acceptButtonId, CallConstants.refuseButtonId),
        CallConstants.cancelContainerId to listOf(CallConstants.cancelButtonId),
        CallConstants.hangUpContainerId to listOf(
            CallConstants.hangUpButtonId, CallConstants.muteButtonId, CallConstants.speakerButtonId,
            CallConstants.switchCameraButtonId, CallConstants.blurButtonId, CallConstants.miniIconButtonId
        )
    )

    override fun getName(): String {
        return "TRTCViewModule"
    }

    override fun createViewInstance(context: ThemedReactContext): HangUpFrameLayout {
        val root = HangUpFrameLayout(this, context)
        val layout = TRTCVideoLayout(context)
        root.addView(layout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val avatar = FrameLayout(context)
        avatar.tag = CallConstants.avatarContainerId
        root.addView(avatar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        // mapOf keeps insertion order, so the containers are added in this order and all sit at
        // the bottom, hidden, until show() picks one.
        for ((containerId, buttonIds) in containers) {
            val container = LinearLayout(context)
            container.tag = containerId
            container.visibility = View.GONE
            for (buttonId in buttonIds) {
                val button = Button(context)
                button.tag = buttonId
                // The label comes from the id: an id such as "muteButton" becomes "mute", and an
                // id without either suffix shows unchanged.
                button.text = buttonId.removeSuffix("Button").removeSuffix("button")
                // Each listener captures its own id, so every button routes through onButton by
                // that tag.
                button.setOnClickListener { onButton(buttonId) }
                container.addView(button)
            }
            root.addView(container, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
        // This replaces the shared references, so the newest screen is the one the methods and the
        // TRTC callbacks act on.
        trtcVideoLayout = layout
        callView = root
        return root
    }

    /** {userId, userSig, roomId, isCaller, isMale}: starts a call. */
    @ReactProp(name = "call")
    fun setCall(view: HangUpFrameLayout, call: ReadableMap) {
        // The room parameters are kept in the companion because enterRoom reads them later,
        // possibly from the accept button.
        val room = TRTCCloudDef.TRTCParams()
        room.sdkAppId = CallConstants.sdkAppId
        room.userId = call.getString("userId")
        room.userSig = call.getString("userSig")
        room.roomId = call.getInt("roomId")
        params = room
        isMale = call.getBoolean("isMale")
        // inCall is set before any sound or room step, so from here on hangRTC will run its
        // teardown.
        inCall = true
        if (call.getBoolean("isCaller")) {
            // The caller enters the room at once and sees only the cancel container while the
            // stay-call tone plays.
            stayCallMediaPlayer = play(view.context, R.raw.stay_call, StayCallPreparedListener)
            enterRoom(view.context)
            show(CallConstants.cancelContainerId)
        } else {
            // The callee does not enter the room here. That waits for the accept button, and until
            // then only the accept container is shown.
            mediaPlayer = play(view.context, R.raw.ring, MediaPlayerPreparedListener)
            show(CallConstants.acceptContainerId)
        }
    }

    @ReactProp(name = "showBarrier")
    fun setShowBarrier(view: HangUpFrameLayout, show: Boolean) {
        // The task is posted to the view's queue, so it runs on the UI thread after this prop
        // setter returns.
        view.post(BarrierUpdateTask(show))
    }

    @ReactProp(name = "showSexBarrier")
    fun setShowSexBarrier(view: HangUpFrameLayout, show: Boolean) {
        // The flag is stored before the task is posted, and the task receives the current
        // isShowBarrier value rather than a new one.
        isShowSexBarrier = show
        view.post(BarrierUpdateTask(isShowBarrier))
    }

    /** Uploads the next camera frame under key and answers its URL. */
    @ReactMethod
    fun shotPreview(key: String, callback: Callback) {
        // The layout keeps the key and the callback for its next frame. With no layout yet, the
        // request goes nowhere and the callback is never called.
        trtcVideoLayout?.setOnShotPreview(key, callback)
    }

    @ReactMethod
    fun hangUp() {
        // Posting to the call view runs the teardown on the UI thread instead of the bridge thread
        // that called this method. With no view, nothing runs.
        callView?.post { hangRTC() }
    }

    private fun play(context: Context, sound: Int, prepared: MediaPlayer.OnPreparedListener): MediaPlayer {
        val player = MediaPlayer()
        // The sound is addressed as an android.resource URI built from the package name and the
        // raw resource id.
        player.setDataSource(context, Uri.parse("android.resource://" + context.packageName + "/" + sound))
        player.setOnPreparedListener(prepared)
        // Preparation is asynchronous, so this returns before the listener hears that the player
        // is ready.
        player.prepareAsync()
        return player
    }

    private fun stopSounds() {
        mediaPlayer?.release()
        // Nulling each player after releasing it means a repeated call finds nothing left to
        // release.
        mediaPlayer = null
        stayCallMediaPlayer?.release()
        stayCallMediaPlayer = null
    }

    private fun show(containerId: String) {
        for (id in containers.keys) {
            // Exactly one container ends up visible. An id that is not among the keys hides all
            // three.
            callView?.findViewWithTag<View>(id)?.visibility = if (id == containerId) View.VISIBLE else View.GONE
        }
    }

    private fun send(event: String, data: WritableMap = Arguments.createMap()) {
        // Before any view exists, the event is dropped. Otherwise it goes to the root view's React
        // tag.
        val view = callView ?: return
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(view.id, event, data)
    }

    private fun enterRoom(context: Context) {
        val cloud = TRTCCloud.sharedInstance(context)
        // The listener is set before the room is entered, so the room-entry result reaches it.
        cloud.setListener(object : TRTCCloudListener() {
            override fun onEnterRoom(elapsed: Long) {
                // An elapsed value of 0 or more reports entry. A negative value, such as -1, sends
                // the error event instead.
                send(if (elapsed >= 0) CallConstants.enterRoomEvent else CallConstants.enterRoomErrorEvent)
            }

            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                val data = Arguments.createMap()
                data.putInt("code", errCode)
                data.putString("message", errMsg)
                send(CallConstants.callError, data)
            }

            override fun onUserVideoAvailable(userId: String, available: Boolean) {
                val layout = trtcVideoLayout ?: return
                // The first available remote video stops both sounds, shows the remote view,
                // switches to the hang-up container and tells JS the call is connected.
                if (available) {
                    stopSounds()
                    cloud.startRemoteView(userId, layout.txCloudVideoView)
                    layout.addTxVideo(userId)
                    show(CallConstants.hangUpContainerId)
                    send(CallConstants.callConnectedEvent)
                } else {
                    cloud.stopRemoteView(userId)
                    layout.removeTxVideo(userId)
                }
            }

            override fun onRemoteUserLeaveRoom(userId: String, reason: Int) {
                // JS hears the disconnect first, and then hangRTC follows it with the call-end
                // event.
                send(CallConstants.callDisconnectedEvent)
                hangRTC()
            }
        })
        // Custom capture is turned on and the local camera view is added before entering the room.
        cloud.enableCustomVideoCapture(true)
        // params must already be set by the call prop, or the !! throws here.
        trtcVideoLayout?.addCameraView(params!!.userId)
        cloud.enterRoom(params, 0)
        cloud.startLocalAudio()
    }

    private fun onButton(id: String) {
        // Without a call view, no button does anything.
        val context = callView?.context ?: return
        val cloud = TRTCCloud.sharedInstance(context)
        when (id) {
            CallConstants.acceptButtonId -> {
                // The ring stops before the room is entered. The accept container stays shown
                // until remote video arrives and switches it to the hang-up container.
                stopSounds()
                enterRoom(context)
                send(CallConstants.callAcceptEvent)
            }
            CallConstants.refuseButtonId -> {
                // The refuse, cancel and hang-up buttons each send their own event before hangRTC,
                // which then sends the call-end event, so JS receives two events in that order.
                send(CallConstants.callRefuseEndEvent)
                hangRTC()
            }
            CallConstants.cancelButtonId -> {
                send(CallConstants.callCancelEventName)
                hangRTC()
            }
            CallConstants.hangUpButtonId -> {
                send(CallConstants.callWillEndEvent)
                hangRTC()
            }
            CallConstants.muteButtonId -> {
                isMuted = !isMuted
                // Because isMuted starts false, the first press mutes the microphone and the next
                // one unmutes it.
                cloud.muteLocalAudio(isMuted)
            }
            CallConstants.speakerButtonId -> {
                isEarpiece = !isEarpiece
                // The route flips between 1 and 0 along with isEarpiece, and the first press sends
                // 1.
                cloud.setAudioRoute(if (isEarpiece) 1 else 0)
            }
            CallConstants.switchCameraButtonId -> trtcVideoLayout?.switchCameraVideoView()
            CallConstants.blurButtonId -> {
                isBlur = !isBlur
                // The layout update is posted with the new value, and JS is told that same value.
                // For example, the first press sends isBlur true.
                callView?.post(LayoutUpdateTask(isBlur, true))
                val data = Arguments.createMap()
                data.putBoolean("isBlur", isBlur)
                send(CallConstants.blurSwitchEvent, data)
            }
            CallConstants.miniIconButtonId -> send(CallConstants.miniIconClickEvent)
        }
    }

    /** Ends the call once: the sounds stop, the camera closes and the room is left. */
    fun hangRTC() {
        // This guard makes later calls do nothing. For example, after a refuse, a remote-leave
        // callback calling hangRTC again returns here.
        if (!inCall) {
            return
        }
        // The flag is cleared before the teardown, so a call that arrives while the teardown is
        // running also returns at once.
        inCall = false
        stopSounds()
        trtcVideoLayout?.closeCamera()
        // Without a call view the method stops here, after the sounds and the camera, and the room
        // steps and the end event do not happen.
        val context = callView?.context ?: return
        TRTCCloud.sharedInstance(context).stopLocalAudio()
        TRTCCloud.sharedInstance(context).exitRoom()
        send(CallConstants.callEndEvent)
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        // callError uses the same string as both the event name and the JS prop.
        val events = mapOf(
            CallConstants.callConnectedEvent to CallConstants.callConnected,
            CallConstants.callDisconnectedEvent to CallConstants.callDisconnected,
            CallConstants.callError to CallConstants.callError,
            CallConstants.callAcceptEvent to CallConstants.callAccept,
            CallConstants.callCancelEventName to CallConstants.callCancel,
            CallConstants.callRefuseEndEvent to CallConstants.callRefuse,
            CallConstants.callEndEvent to CallConstants.callEnd,
            CallConstants.callWillEndEvent to CallConstants.callWillEnd,
            CallConstants.blurSwitchEvent to CallConstants.blurSwitch,
            CallConstants.enterRoomEvent to "onEnterRoom",
            CallConstants.enterRoomErrorEvent to "onEnterRoomError",
            CallConstants.miniIconClickEvent to "onMiniIconClick"
        )
        val builder = MapBuilder.builder<String, Any>()
        for ((event, prop) in events) {
            builder.put(event, MapBuilder.of("registrationName", prop))
        }
        return builder.build()
    }
}
