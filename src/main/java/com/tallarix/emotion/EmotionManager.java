/*
 * Exposes the store keyboard widget as a React Native view and wraps the store's setup calls.
 * Creating the view registers the store's global send listener, which turns GIF and sticker picks
 * into direct events on the keyboard's tag. Of the JS-callable methods, setUserInfo, valnezoLoad
 * and valnezoDestroy pass straight to ValnezoStore. setKeyboard loads the store and then attaches
 * the static keyboard, so it has an effect only after a keyboard view exists; before that it
 * merely logs.
 */
package com.tallarix.emotion;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.valnezo.sdk.model.DTImage;
import com.valnezo.store.ValnezoStore;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.visible.messaging.DTStoreSticker;
import com.valnezo.store.widget.DTStoreKeyboard;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.tallarix.fly.Logger;

import java.util.Map;

import javax.annotation.Nonnull;

/*
自定义组件以及其回调类型的声明
*/

public class EmotionManager extends SimpleViewManager<DTStoreKeyboard> {
    private ReactApplicationContext mContext;
    /**
     * Static, so it holds only the last created keyboard; setKeyboard and both listener callbacks
     * use whichever instance it holds at call time.
     */
    private static DTStoreKeyboard mKeyboard;
    private static String TAG = "EmotionManager";

    public EmotionManager(ReactApplicationContext context) {
        mContext = context;
    }

    /**
     * Gender goes through EmotionModule.toGender, so null or 0 give no gender, 1 gives female and
     * 2 gives male; any other number throws.
     */
    @ReactMethod
    public void setUserInfo(String userId, String userName, Integer gender) {
        ValnezoStore.setUserInfo(userId, userName, EmotionModule.toGender(gender), "", "", "", null);
        Logger.info(TAG, "原生执行setUserInfo");
    }

    /**
     * Calls ValnezoStore.load on every call, even when no keyboard exists yet.
     */
    @ReactMethod
    public void setKeyboard() {
        ValnezoStore.load();
        if (mKeyboard == null) {
            Logger.info(TAG, "mKeyboard is null");
        } else {
            Logger.info(TAG, "mKeyboard is not null");
            ValnezoStore.setKeyboard(mKeyboard);
        }
    }

    @ReactMethod
    public void valnezoLoad() {
        ValnezoStore.load();
    }

    @ReactMethod
    public void valnezoDestroy() {
        ValnezoStore.destroy();
    }

    /**
     * Routes "onSendGif_Event" to the onSendGif prop and "onSendSticker_Event" to onSendSticker.
     */
    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        builder.put(EmotionEvents.sendStickerEvent,
                MapBuilder.of("registrationName", EmotionEvents.sendSticker));
        builder.put(EmotionEvents.sendGifEvent,
                MapBuilder.of("registrationName", EmotionEvents.sendGif));
        return builder.build();
    }

    @Nonnull
    @Override
    protected DTStoreKeyboard createViewInstance(@Nonnull ThemedReactContext reactContext) {
        Activity activity = reactContext.getCurrentActivity();
        // The keyboard needs a FragmentActivity; any other current activity makes this cast throw
        // ClassCastException.
        mKeyboard = new DTStoreKeyboard((FragmentActivity) activity);
        Logger.debug(TAG, "createViewInstance");
        Logger.verbose("ReactNative", "原生createInstance了");

        // Replaces the global send listener; EmotionEditView sets one too, and the last one set
        // wins.
        ValnezoStore.setSendMessageListener(new DTStoreSendMessageListener() {
            @Override public void onSendDTImage(DTImage dtImage) {
                Logger.debug(TAG, "image=" + dtImage.getImage() + "\n" + "text=" + dtImage.getText() + "\n" + "id=" + dtImage.getId() + "\n" + "width=" + dtImage.getWidth() + "\n" + "height=" + dtImage.getHeight());
                WritableMap payload = Arguments.createMap();
                payload.putString("image", dtImage.getImage());
                payload.putString("text", dtImage.getText());
                payload.putString("id", dtImage.getId());
                payload.putInt("width", dtImage.getWidth());
                payload.putInt("height", dtImage.getHeight());
                // The tag comes from the static field at send time, so GIF events reach the most
                // recently created keyboard.
                mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mKeyboard.getId(), EmotionEvents.sendGifEvent, payload);
            }

            @Override public void onSendSticker(DTStoreSticker dtStoreSticker) {
                Logger.debug(TAG, "dtCode=" + dtStoreSticker.code + ",text=" + dtStoreSticker.text);
                WritableMap payload = Arguments.createMap();
                // The sticker payload carries only the code and text fields, unlike the five-field
                // GIF payload.
                payload.putString("code", dtStoreSticker.code);
                payload.putString("text", dtStoreSticker.text);
                mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mKeyboard.getId(), EmotionEvents.sendStickerEvent, payload);
            }
        });
        return mKeyboard;
    }

    @Nonnull
    @Override
    public String getName() {
        return "EmotionManager";
    }
}
