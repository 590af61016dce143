/*
 * Native module offering the store's setup calls to JS without creating any view: user info, load
 * and destroy. It also owns toGender, which EmotionManager reuses to turn a JS gender number into
 * the SDK's gender type.
 */
package com.tallarix.emotion;

import com.valnezo.sdk.constant.DTGender;
import com.valnezo.store.ValnezoStore;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import javax.annotation.Nonnull;

public class EmotionModule extends ReactContextBaseJavaModule {

    /**
     * The app's JS numbers genders as TalkingDataGAManager's genderArr reads them: 0 unknown, 1 female, 2 male.
     * The store knows no unknown gender, so that one is none.
     */
    private static final DTGender[] genders = {null, DTGender.FEMALE, DTGender.MALE};

    /**
     * The number is used directly as an array index, so it must be 0, 1 or 2; for example, 2 gives
     * MALE, while null returns null without any lookup.
     */
    static DTGender toGender(Integer gender) {
        return gender == null ? null : genders[gender];
    }

    public EmotionModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void setUserInfo(String userId, String userName, Integer gender){
        // Same call EmotionManager.setUserInfo makes, available even before any keyboard view is
        // mounted.
        ValnezoStore.setUserInfo(userId, userName, toGender(gender), "", "", "", null);
    }

    @ReactMethod
    public void valnezoLoad() {
        ValnezoStore.load();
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
