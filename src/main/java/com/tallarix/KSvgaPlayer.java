/*
 * Creates a PlayerView for each JS instance and forwards the loops and source props to it. Setting
 * source starts the animation right away, with whatever loop count the view holds at that moment.
 * The exported event map binds the event names onFinished_event and onRepeat_event to the JS props
 * named by CallConstants.
 */
package com.tallarix;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.tallarix.trtc.CallConstants;

import java.util.Map;

/**
 * View manager of PlayerView: plays the animation at source loops times, and JS hears its repeats and
 * its finish.
 */
public class KSvgaPlayer extends SimpleViewManager<PlayerView> {

    /**
     * The context is not kept; each view gets its own in createViewInstance.
     */
    public KSvgaPlayer(ReactApplicationContext reactContext) {
    }

    @Override
    public String getName() {
        return "KSvgaPlayer";
    }

    @Override
    protected PlayerView createViewInstance(ThemedReactContext reactContext) {
        // Built with no attributes and a zero style attribute, as for a view made in code.
        return new PlayerView(reactContext, null, 0);
    }

    @ReactProp(name = "loops")
    public void setLoops(PlayerView view, int loops) {
        view.setLoops(loops);
    }

    @ReactProp(name = "source")
    public void setSource(PlayerView view, String source) {
        view.startAnimation(source);
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.<String, Object>builder()
                .put("onFinished_event", MapBuilder.of("registrationName", CallConstants.finished))
                .put("onRepeat_event", MapBuilder.of("registrationName", CallConstants.repeat))
                .build();
    }
}
