/*
 * Exposes the store's message-bubble widget to React Native; it can show an image, a sticker or
 * text. JS can set a sticker on a specific view through the "code" prop. The @ReactMethod calls
 * instead act on the static field, which holds only the most recently created view.
 */
package com.tallarix.emotion;

import android.app.Activity;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.valnezo.store.widget.DTStoreMessageView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.tallarix.fly.DensityUtil;
import com.tallarix.fly.Logger;

public class EmotionMessageView extends SimpleViewManager<DTStoreMessageView> {
    private ReactApplicationContext mContext;
    /**
     * Static; loadImage, showSticker and showText act only on the last created view and do nothing
     * if none exists yet.
     */
    private static DTStoreMessageView mMessageView;

    public EmotionMessageView(ReactApplicationContext context){
        mContext = context;
    }

    private int dp100(){
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, mContext.getResources().getDisplayMetrics());
    }

    /**
     * The height is scaled by size/width. For example, on a 2.0-density screen size is 200, so an
     * image 400 by 300 shows as 200 by 300*200/400 = 150; width must be non-zero, since integer
     * division by it throws.
     */
    @ReactMethod
    public void loadImage(String image,String id,int width,int height){
        // Scale to a 100dp width, keeping the aspect ratio
        int size = DensityUtil.dp2px(mContext.getCurrentActivity(),100);
        if (mMessageView != null) mMessageView.showImage(image, id, size, Math.round(height * size / width));
    }
    @ReactMethod
    public void showSticker(String code) { if (mMessageView != null) mMessageView.showSticker(code); }

    @ReactMethod
    public void showText(String text) { if (mMessageView != null) mMessageView.showText(text); }

    /**
     * Unlike showSticker, this acts on the view React passes in, and it fixes the sticker size at
     * 100dp before showing the code.
     */
    @ReactProp(name = "code")
    public void setCode(DTStoreMessageView view,String code){
        Logger.debug("EmotionManager","ReactProp::Name=="+code);
        view.setStickerSize(DensityUtil.dp2px(mContext.getCurrentActivity(),100));
        view.showSticker(code);
    }

    @NonNull
    @Override
    protected DTStoreMessageView createViewInstance(@NonNull ThemedReactContext reactContext) {
        Activity activity = reactContext.getCurrentActivity();
        mMessageView = new DTStoreMessageView(activity);
        return mMessageView;
    }

    @NonNull
    @Override
    public String getName() {
        return "EmotionMessageView";
    }
}
