// Stand-in for the beauty SDK (a renderer, not rebuilt): the beauty controls' settings.
package com.faceunity.beautycontrolview;

import com.faceunity.beautycontrolview.entity.Effect;
import com.faceunity.beautycontrolview.entity.Filter;

public interface OnFaceUnityControlListener {
    void onMusicFilterTime(long time);

    void onEffectSelected(Effect effect);

    void onFilterSelected(Filter filter);

    void onBlurLevelSelected(float level);

    void onALLBlurLevelSelected(float level);

    void onBrightEyesSelected(float level);

    void onEnlargeEyeSelected(float level);

    void onThinNoseLevelSelected(float level);

    void onForeheadLevelSelected(float level);

    void onRedLevelSelected(float level);

    void onBeautyTeethSelected(float level);

    void onMouthShapeSelected(float level);

    void onCheekThinSelected(float level);

    void onFilterLevelSelected(float level);

    void onChinLevelSelected(float level);

    void onFaceShapeSelected(float level);

    void onColorLevelSelected(float level);

    void onBeautySkinTypeSelected(float level);
}
