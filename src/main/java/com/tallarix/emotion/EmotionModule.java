package com.tallarix.emotion;

import com.valnezo.sdk.constant.DTGender;
import com.valnezo.sdk.model.DTImage;
import com.valnezo.store.ValnezoStore;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.visible.messaging.DTStoreSticker;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import javax.annotation.Nonnull;

/**
 * Native module giving JS user setup and SDK lifecycle calls without a view.
 */
public class EmotionModule extends ReactContextBaseJavaModule {

    public EmotionModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void setUserInfo(String userId, String userName, Integer gender){
        // The gender argument is ignored; MALE is always sent.
        ValnezoStore.setUserInfo(userId, userName, DTGender.MALE, "", "", "", null);
    }

    @ReactMethod
    public void valnezoLoad() {
        ValnezoStore.load();
        // Installs a listener that does nothing, replacing any listener a view manager set, so
        // sends stop reaching JS until a view is created again.
        ValnezoStore.setSendMessageListener(new DTStoreSendMessageListener() {
            @Override public void onSendSticker(DTStoreSticker dtStoreSticker) {
            }

            @Override public void onSendDTImage(DTImage dtImage) {

            }
        });
    }

    @ReactMethod
    public void valnezoDestroy() {
        ValnezoStore.destroy();
    }

    @Nonnull
    @Override
    public String getName(){
        return "EmotionModule";
    }
}
