/*
 * Shared constants for the call screen: string ids for buttons and containers, callback names
 * paired with event names, barrier type keys and two numeric SDK app ids.
 */
package com.tallarix.trtc

object CallConstants {
    /**
     * These ids are plain strings, not Android resource ids, and must match exactly; BlurButton is
     * the only one starting with a capital letter.
     */
    const val acceptButtonId = "acceptButton"
    const val refuseButtonId = "refuseButton"
    const val cancelButtonId = "cancelButton"
    const val speakerButtonId = "speakerButton"
    const val blurButtonId = "BlurButton"
    const val sdkAppId = 1400344786
    const val sdkAppIdAlt = 1400343596
    const val miniIconButtonId = "miniIconButton"
    const val switchCameraButtonId = "switchCameraButton"
    const val hangUpButtonId = "hangUpButton"
    const val muteButtonId = "muteButton"

    const val avatarContainerId = "avatarContainer"
    const val hangUpContainerId = "hangUpContainer"
    const val acceptContainerId = "acceptContainer"
    const val cancelContainerId = "cancelContainer"

    /**
     * Callback names use the form on<Action>, while the event names below add a suffix to them.
     */
    const val callConnected = "onCallConnected"
    const val callDisconnected = "onCallDisconnected"
    const val callError = "onCallError"
    const val callAccept = "onCallAccept"
    const val callEnter = "onCallEnter"
    const val callCancel = "onCallCancel"
    const val callRefuse = "onCallRefuse"
    const val callEnd = "onCallEnd"
    const val callWillEnd = "onCallWillEnd"
    const val blurSwitch="onBlurSwitch"
    const val zoomAction="onZoomAction"
    const val buttonsHidden="onButtonsHidden"
    const val previewVideoAttach="onPreviewVideoAttach"
    /**
     * The value says FUHandler even though the constant is named faceUnityInitialized.
     */
    const val faceUnityInitialized="onFUHandlerInitialized"

    /**
     * Event suffixes differ in case (_Event, _EVENT, _event), so listeners must use each string
     * exactly as written.
     */
    const val callRefuseEndEvent="onCallRefuse_Event"
    const val callCancelEventName="onCallCancel_Event"
    const val callConnectedEvent="onCallConnected_Event"
    const val callDisconnectedEvent="onCallDisconnected_Event"
    const val callEndEvent="onCallEnd_Event"
    /**
     * The value spells SWitch with a capital W, so any listener must use it exactly as written.
     */
    const val blurSwitchEvent = "onBlurSWitch_Event"
    const val callWillEndEvent="onCallWillEnd_Event"
    const val previewVideoAttachEvent  = "onPreviewVideoAttach_Event"
    const val enterRoomEvent = "onEnterRoom_EVENT"
    const val buttonsHiddenEvent  = "onButtonsHidden_Event"
    const val enterRoomErrorEvent = "onEnterRoomError_EVENT"
    const val faceUnityInitializedEvent = "onFUHandlerInitialized_Event"
    const val callAcceptEvent  = "onCallAccept_Event"

    const val miniIconClickEvent  = "onMiniIconClick_event"

    /**
     * Barrier type keys passed as the second argument of showBarrier by BarrierUpdateTask.
     */
    const val barrierTypeCloseCamera = "barrierTypeCloseCamera"
    const val barrierTypeSex = "barrierTypeSex"

    /**
     * These event names end in _pag rather than _Event.
     */
    const val repeat = "onRepeat"
    const val finished = "onFinished"
    const val repeatEventPag = "onRepeat_event_pag"
    const val finishedEventPag = "onFinished_event_pag"


}
