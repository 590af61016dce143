/*
 * Reuses KSvgaPlayer's view creation and props, but attaches an AnimationCallback to each new
 * view. The callback turns a finish or a repeat into a direct event sent to JS for that view. The
 * event names it sends must match the keys in this class's own exported map, which bind them to
 * the same JS prop names KSvgaPlayer uses.
 */
package com.tallarix;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.tallarix.trtc.CallConstants;

import java.util.Map;

import media.animation.player.AnimationCallback;

/**
 * View manager of PAG animations: plays like KSvgaPlayer, and sends its repeats and finish as the PAG events.
 */
public class PAGPLayer extends KSvgaPlayer {

    public PAGPLayer(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "PAGPLayer";
    }

    @Override
    protected PlayerView createViewInstance(ThemedReactContext reactContext) {
        PlayerView view = super.createViewInstance(reactContext);
        view.setCallback(new AnimationCallback() {
            @Override
            public void onFinished() {
                // view.getId() is read when the event fires, and Arguments.createMap() sends an
                // empty payload.
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(view.getId(), CallConstants.finishedEventPag, Arguments.createMap());
            }

            // Frame steps and pauses are not forwarded to JS.
            @Override
            public void onStep(int frame, double percentage) {
            }

            @Override
            public void onRepeat() {
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(view.getId(), CallConstants.repeatEventPag, Arguments.createMap());
            }

            @Override
            public void onPause() {
            }
        });
        return view;
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Replaces the parent's map entirely, so the onFinished_event and onRepeat_event names are
        // not exported for this manager.
        return MapBuilder.<String, Object>builder()
                .put(CallConstants.finishedEventPag, MapBuilder.of("registrationName", CallConstants.finished))
                .put(CallConstants.repeatEventPag, MapBuilder.of("registrationName", CallConstants.repeat))
                .build();
    }
}
