/*
 * Adapts the animation view for a React Native host by turning its finish and repeat notifications
 * into JS events, while step and pause notifications are ignored. The constructor registers one
 * callback. Each forwarding handler casts the view's context to a ReactContext and emits an event
 * with an empty map, addressed by this view's id.
 */
package com.tallarix;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import media.animation.player.AnimationCallback;
import media.animation.player.AnimationView;

public class PlayerView extends AnimationView {
    public PlayerView(
        final Context context,
        final AttributeSet attrs,
        final int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        // Instance field initializers run right after super returns, so playbackCallback is
        // already assigned here.
        setCallback(playbackCallback);
    }

    // Forwards finish and repeat events of the animation to the JS side.
    private final AnimationCallback playbackCallback = new AnimationCallback() {
        @Override
        public void onFinished() {
            // The cast requires the view to be created with a ReactContext; any other context
            // throws ClassCastException.
            ReactContext reactContext = (ReactContext)getContext();
            // getId() ties the event to this view instance so it reaches the matching JS
            // component.
            reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),
                "onFinished_event",
                Arguments.createMap()
            );
        }

        @Override
        public void onStep(int frame, double percentage) {}

        @Override
        public void onRepeat() {
            ReactContext reactContext = (ReactContext)getContext();
            reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),
                "onRepeat_event",
                Arguments.createMap()
            );
        }

        @Override
        public void onPause() {}
    };
}
