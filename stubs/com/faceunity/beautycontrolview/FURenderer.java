// Stand-in for the beauty SDK, a renderer that is not rebuilt: it draws nothing, keeps each level and filter it
// is given (levels by their setter's name) and, holding the key buffer it was made with, reports its handler
// ready on the main thread.
package com.faceunity.beautycontrolview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.faceunity.beautycontrolview.entity.Effect;
import com.faceunity.beautycontrolview.entity.Filter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FURenderer implements OnFaceUnityControlListener {
    public interface OnFUHandlerInitializedListener {
        void onFUHandlerInitialized();
    }

    private final byte[] authKey;
    private final Map<String, Float> levels = new ConcurrentHashMap<>();
    private volatile boolean initialized;
    private OnFUHandlerInitializedListener initializedListener;
    private Filter filter;

    public FURenderer(Context context, byte[] authKey) {
        this.authKey = authKey;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (initializedListener != null) {
                initializedListener.onFUHandlerInitialized();
            }
        });
    }

    public void setOnFUHandlerInitializedListener(OnFUHandlerInitializedListener listener) {
        initializedListener = listener;
        if (initialized) {
            listener.onFUHandlerInitialized();
        }
    }

    public void setEffectEnabled(boolean enabled) {
    }

    /** The level last given through the setter of that name, or null. */
    public Float getLevel(String setter) {
        return levels.get(setter);
    }

    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onMusicFilterTime(long time) {
    }

    @Override
    public void onEffectSelected(Effect effect) {
    }

    @Override
    public void onFilterSelected(Filter filter) {
        this.filter = filter;
    }

    @Override
    public void onBlurLevelSelected(float level) {
        levels.put("onBlurLevelSelected", level);
    }

    @Override
    public void onALLBlurLevelSelected(float level) {
        levels.put("onALLBlurLevelSelected", level);
    }

    @Override
    public void onBrightEyesSelected(float level) {
        levels.put("onBrightEyesSelected", level);
    }

    @Override
    public void onEnlargeEyeSelected(float level) {
        levels.put("onEnlargeEyeSelected", level);
    }

    @Override
    public void onThinNoseLevelSelected(float level) {
        levels.put("onThinNoseLevelSelected", level);
    }

    @Override
    public void onForeheadLevelSelected(float level) {
        levels.put("onForeheadLevelSelected", level);
    }

    @Override
    public void onRedLevelSelected(float level) {
        levels.put("onRedLevelSelected", level);
    }

    @Override
    public void onBeautyTeethSelected(float level) {
        levels.put("onBeautyTeethSelected", level);
    }

    @Override
    public void onMouthShapeSelected(float level) {
        levels.put("onMouthShapeSelected", level);
    }

    @Override
    public void onCheekThinSelected(float level) {
        levels.put("onCheekThinSelected", level);
    }

    @Override
    public void onFilterLevelSelected(float level) {
        levels.put("onFilterLevelSelected", level);
    }

    @Override
    public void onChinLevelSelected(float level) {
        levels.put("onChinLevelSelected", level);
    }

    @Override
    public void onFaceShapeSelected(float level) {
        levels.put("onFaceShapeSelected", level);
    }

    @Override
    public void onColorLevelSelected(float level) {
        levels.put("onColorLevelSelected", level);
    }

    @Override
    public void onBeautySkinTypeSelected(float level) {
        levels.put("onBeautySkinTypeSelected", level);
    }
}
