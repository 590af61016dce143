/*
 * Static entry point for app code. init must run first, because load and setUserInfo dereference
 * the stored context. load and destroy start and stop the store through StoreFacade, and the
 * listener, keyboard, edit view, collect and exists calls pass straight to it. Removal goes to the
 * collection manager directly and fails at once when there is none. loadImageInto sizes the view
 * on the calling thread, downloads and decodes on a background executor, and posts the bitmap back
 * to the main thread.
 */
package com.valnezo.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;
import android.view.ViewGroup;

import com.valnezo.async.HeavyExecutor;
import com.valnezo.async.TaskDispatcher;
import com.valnezo.json.SharedPrefsStore;
import com.valnezo.sdk.constant.DTGender;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.store.collection.CollectionManager.CollectionType;
import com.valnezo.store.visible.callback.CollectionExistsCallback;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.widget.DTStoreEditView;
import com.valnezo.store.widget.DTStoreKeyboard;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

/**
 * The sticker store as the app calls it: the user, loading, the keyboard and edit view, the collection and
 * image loading. The app's start hands it the context with init.
 */
public class ValnezoStore {
    /**
     * Null until init runs.
     */
    private static Context context;

    /** The application, from the app's start. */
    public static void init(Context appContext) {
        // The application context is kept instead of whatever was passed, so this static field
        // does not hold an activity.
        context = appContext.getApplicationContext();
    }

    /** Loads the store for the app; the app's package is its client id, and it has no client secret. */
    public static void load() {
        // Throws NullPointerException if init has not run.
        StoreFacade.initialize(context, context.getPackageName(), "");
    }

    public static void destroy() {
        StoreFacade.dispose();
    }

    /** Keeps the user; a new id is another user, who gets a session of their own. */
    public static void setUserInfo(String id, String name, DTGender gender, String address, String email, String phone,
                                   Object extra) {
        SharedPrefsStore prefs = new SharedPrefsStore(context);
        // String.valueOf turns a null id into "null", so a null id always counts as changed
        // against a missing stored id. For example, a first call with "42" and nothing stored is
        // changed and resets; a second call with "42" is not.
        boolean changed = !String.valueOf(id).equals(prefs.getString(SharedPrefsStore.PrefKey.USER_ID, null));
        prefs.putString(SharedPrefsStore.PrefKey.USER_ID, id);
        prefs.putString(SharedPrefsStore.PrefKey.USER_NAME, name);
        // Gender is stored by its enum name, null when absent.
        prefs.putString(SharedPrefsStore.PrefKey.USER_GENDER, gender == null ? null : gender.name());
        prefs.putString(SharedPrefsStore.PrefKey.USER_ADDRESS, address);
        prefs.putString(SharedPrefsStore.PrefKey.USER_EMAIL, email);
        prefs.putString(SharedPrefsStore.PrefKey.USER_PHONE, phone);
        // Only a new id resets the store, so profile edits for the same user keep the current
        // session.
        if (changed) {
            StoreFacade.reset();
        }
    }

    public static void setSendMessageListener(DTStoreSendMessageListener listener) {
        StoreFacade.setSendMessageListener(listener);
    }

    public static void setKeyboard(DTStoreKeyboard keyboard) {
        StoreFacade.bindKeyboard(keyboard);
    }

    public static void setEditText(DTStoreEditView editView) {
        StoreFacade.bindEditView(editView);
    }

    public static void collectGif(String id, DTOutcomeListener listener) {
        StoreFacade.collect(CollectionType.GIF, id, listener);
    }

    public static void collectSticker(String id, DTOutcomeListener listener) {
        StoreFacade.collect(CollectionType.STICKER, id, listener);
    }

    public static void collectionHasGif(String id, CollectionExistsCallback callback) {
        StoreFacade.checkCollectionExists(CollectionType.GIF, id, callback);
    }

    public static void collectionHasSticker(String id, CollectionExistsCallback callback) {
        StoreFacade.checkCollectionExists(CollectionType.STICKER, id, callback);
    }

    public static void removeCollectedGif(String id, DTOutcomeListener listener) {
        remove(CollectionType.GIF, id, listener);
    }

    public static void removeCollectedSticker(String id, DTOutcomeListener listener) {
        remove(CollectionType.STICKER, id, listener);
    }

    /**
     * This path skips StoreFacade, so it checks for the manager itself. listener must be non-null,
     * since failure is reported through it directly.
     */
    private static void remove(CollectionType type, String id, DTOutcomeListener listener) {
        if (StoreManager.getCollectionManager() == null) {
            listener.onFailure(-1, "The store is not loaded.");
        } else {
            // A single pair is sent as a one-element batch.
            StoreManager.getCollectionManager().deleteItems(Collections.singletonList(Pair.create(type, id)), listener);
        }
    }

    /** Loads the image at the URL into the view, sized width by height; id names it. */
    public static void loadImageInto(DTImageView view, String image, String id, int width, int height) {
        view.setContentDescription(id);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Existing params are changed in place and set again so the view lays out at the new size;
        // a view with none gets fresh width × height params.
        view.setLayoutParams(params == null ? new ViewGroup.LayoutParams(width, height) : resize(params, width, height));
        HeavyExecutor.execute(() -> {
            Bitmap bitmap = null;
            // A bad URL, network or read failure is only logged and leaves the view unchanged.
            try (InputStream in = new URL(image).openStream()) {
                // decodeStream gives null for data it cannot decode, which also leaves the view
                // unchanged.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                android.util.Log.w("StickerStore", "image " + image + " not loaded: " + e);
            }
            Bitmap loaded = bitmap;
            if (loaded != null) {
                // The bitmap is set on the main thread, as views require.
                TaskDispatcher.postMain(() -> view.setImageBitmap(loaded));
            }
        });
    }

    private static ViewGroup.LayoutParams resize(ViewGroup.LayoutParams params, int width, int height) {
        params.width = width;
        params.height = height;
        return params;
    }
}
