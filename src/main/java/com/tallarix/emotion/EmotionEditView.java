/*
 * Wraps a store text-input widget as a React Native view and bridges it to JS. createViewInstance
 * builds the widget, stores it in a static field, and registers listeners. Those listeners forward
 * text changes and GIF sends to JS as direct events on the view's tag.
 * getExportedCustomDirectEventTypeConstants maps those native event names to JS prop names. The
 * @ReactMethod methods act on the static field, so they reach only the most recently created view,
 * and on the UI thread they need a current activity.
 */
package com.tallarix.emotion;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnezo.sdk.model.DTImage;
import com.valnezo.store.ValnezoStore;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.visible.messaging.DTStoreSticker;
import com.valnezo.store.widget.DTStoreEditView;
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

public class EmotionEditView extends SimpleViewManager<DTStoreEditView> {
    /**
     * The application context supplies the current activity for posting work to the UI thread, and
     * the JS event emitter that every event here goes through.
     */
    private ReactApplicationContext mContext;
    /**
     * Static, so it holds only the most recently created view; the methods below always act on
     * that one instance, and do nothing before one is created.
     */
    private static DTStoreEditView mEditView;

    public EmotionEditView(ReactApplicationContext context){
        mContext = context;
    }

    /**
     * Hands the latest view to ValnezoStore, so it only means something once createViewInstance
     * has run; calling it again after a new view is created registers that newer one.
     */
    @ReactMethod
    public void setEditView(){
        ValnezoStore.setEditText(mEditView);
    }

    @ReactMethod
    public void clearText(){
        // The view is changed on the UI thread, as clearFocus does.
        mContext.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mEditView != null) {
                    mEditView.setText(null);
                }
            }
        });
    }

    /**
     * Also logs the view's on-screen bottom edge, which getGlobalVisibleRect writes into the rect,
     * before dropping focus.
     */
    @ReactMethod
    public void clearFocus(){
        mContext.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                mEditView.getGlobalVisibleRect(rect);
                Logger.debug("EmotionManager", "bottom=" + rect.bottom);
                mEditView.clearFocus();
            }
        });
    }

    /**
     * Maps each native event name passed to receiveEvent to the JS prop that receives it; for
     * example, receiveEvent with "onChangeText_Event" calls the component's onChangeText prop.
     */
    @Nullable
    @Override
    public Map<String,Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        builder.put(EmotionEvents.changeTextEvent,
                MapBuilder.of("registrationName",EmotionEvents.changeText));
        builder.put(EmotionEvents.sendSearchGifEvent,
                MapBuilder.of("registrationName",EmotionEvents.sendSearchGif));
        return builder.build();
    }

    @NonNull
    @Override
    protected DTStoreEditView createViewInstance(@NonNull ThemedReactContext reactContext) {
        Logger.debug("EmotionManager EditView", "createViewInstance");
        Activity activity = reactContext.getCurrentActivity();
        // Each new instance overwrites the static field, so earlier views stop being reachable
        // from the @ReactMethod methods and from the GIF listener.
        mEditView = new DTStoreEditView(activity);
        // Captured so that this view's text watcher keeps reporting its own id even after a later
        // view replaces the static field.
        final DTStoreEditView editView = mEditView;

        // The send listener is global to ValnezoStore, so this replaces any listener set by another
        // manager or module, and the last one set wins.
        ValnezoStore.setSendMessageListener(new DTStoreSendMessageListener() {
            @Override public void onSendDTImage(DTImage dtImage) {
                Logger.debug("EmotionManager EditView", "image=" + dtImage.getImage() + "\n"
                + "text=" + dtImage.getText() + "\n"
                + "id=" + dtImage.getId() + "\n"
                + "width=" + dtImage.getWidth() + "\n"
                + "height=" + dtImage.getHeight());
                WritableMap payload = Arguments.createMap();
                payload.putString("image",dtImage.getImage());
                payload.putString("text",dtImage.getText());
                payload.putString("id",dtImage.getId());
                payload.putInt("width",dtImage.getWidth());
                payload.putInt("height",dtImage.getHeight());

                // The target tag is read from the static field when the GIF is sent, not when the
                // listener was made, so the event goes to the most recently created edit view.
                mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mEditView.getId(), EmotionEvents.sendSearchGifEvent, payload);
            }

            // Sticker sends are only logged here; no JS event is raised for them by this manager.
            @Override public void onSendSticker(DTStoreSticker sticker) {
                Logger.debug("EmotionManager EditView", "dtCode="+sticker.code+",text="+sticker.text);
            }
        });

        // Focus changes are only logged and never reach JS.
        mEditView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View view,boolean hasFocus){
                Logger.debug("EmotionManager","hasFocus="+hasFocus);
            }
        });

        mEditView.addTextChangedListener(
                new TextWatcher() {
                    // Left empty because TextWatcher requires all three callbacks; only
                    // onTextChanged emits.
                    @Override public void beforeTextChanged(CharSequence s,int start,int count,int after){

                    }

                    @Override public void onTextChanged(CharSequence s,int start,int before,int count){
                        Logger.debug("EmotionManager","onTextChanged="+s.toString()+",start="+start+",before="+before+",count="+count);
                        WritableMap payload = Arguments.createMap();
                        payload.putString("value", s.toString());
                        // Fires on every change, including the clear from clearText, so JS
                        // receives the full current text each time, from the view typed in.
                        mContext.getJSModule(RCTEventEmitter.class).receiveEvent(editView.getId(), EmotionEvents.changeTextEvent, payload);
                    }

                    @Override public void afterTextChanged(Editable s){
                        Logger.debug("EmotionManager","afterTextChanged="+s.toString());
                    }
                }
        );
        return mEditView;
    }

    @NonNull
    @Override
    public String getName() {
        return "EmotionEditView";
    }
}
