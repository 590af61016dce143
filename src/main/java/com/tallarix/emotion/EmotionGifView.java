/*
 * Exposes the SDK's image view to React Native. JS drives it through a single loadImage prop
 * holding a JSON string. That string is parsed and its fields are passed to
 * ValnezoStore.loadImageInto for the exact view React supplies.
 */
package com.tallarix.emotion;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.store.ValnezoStore;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import org.json.JSONException;
import org.json.JSONObject;

public class EmotionGifView extends SimpleViewManager<DTImageView> {
    private ReactApplicationContext mContext;
    private static DTImageView mImageView;

    public EmotionGifView(ReactApplicationContext context){
        mContext = context;
    }

    /**
     * React calls this with the view instance whenever the prop changes. For example,
     * {"image":"u","id":"a1","width":120,"height":80} leads to
     * loadImageInto(view,"u","a1",120,80).
     */
    @ReactProp(name = "loadImage")
    public void loadImage(DTImageView view, String json){
        try{
            // A missing image, id or size, or malformed JSON, skips the load entirely and only
            // prints the stack trace, leaving the view unchanged.
            JSONObject params = new JSONObject(json);
            String image = params.getString("image");
            String id = params.getString("id");
            // Read with optString, so an absent text field does not abort the load the way the
            // getString and getInt calls do.
            String text = params.optString("text");
            int width = params.getInt("width");
            int height = params.getInt("height");
            ValnezoStore.loadImageInto(view, image, id, width,height);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected DTImageView createViewInstance(@NonNull ThemedReactContext reactContext){
        // Takes the activity from the module's application context rather than from the themed
        // context React passes in.
        Activity activity = mContext.getCurrentActivity();
        mImageView = new DTImageView(activity);
        return mImageView;
    }

    @NonNull
    @Override
    public String getName() {
        return "EmotionGifView";
    }
}
