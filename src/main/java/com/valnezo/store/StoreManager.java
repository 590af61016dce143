package com.valnezo.store;

import android.content.Context;

import android.util.Log;

import com.melink.sop.api.models.open.forms.BQMMEventParam;
import com.valnezo.async.TaskDispatcher;
import com.valnezo.core.net.ApiClient;
import com.valnezo.json.SharedPrefsStore;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.collection.CollectionManager;
import com.valnezo.store.collection.EmojiPackageRepository;
import com.valnezo.store.request.ApiHandler;
import com.valnezo.store.visible.callback.CollectionExistsCallback;
import com.valnezo.store.visible.config.DTStoreCollectionManagerConfigProvider;
import com.valnezo.store.visible.config.DTStoreDefaultCollectionManagerConfigProvider;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.widget.DTStoreEditView;
import com.valnezo.store.widget.DTStoreKeyboard;

import java.lang.ref.WeakReference;

/**
 * The store's shared state: the client, the user's prefs, the API handler, the collection manager and the
 * package repository, made by initialize and dropped by dispose; and the keyboard, edit view and send listener
 * the app binds.
 */
public class StoreManager {
    /** Something to do with a part of the store, once it is loaded. */
    public interface Action<T> {
        void run(T input);
    }

    /**
     * The default provider until one is set; only this package can replace it.
     */
    static DTStoreCollectionManagerConfigProvider collectionManagerConfigProvider =
            new DTStoreDefaultCollectionManagerConfigProvider();
    private static DTStoreSendMessageListener sendMessageListener;
    /**
     * Weak, so a bound keyboard or edit view can be collected when its screen goes. Starting empty
     * makes get() return null, not throw.
     */
    private static WeakReference<DTStoreKeyboard> keyboard = new WeakReference<>(null);
    private static WeakReference<DTStoreEditView> editView = new WeakReference<>(null);
    private static EmojiPackageRepository packageRepository;
    private static Context context;
    private static String clientId;
    private static String clientSecret;
    private static SharedPrefsStore prefs;
    private static ApiHandler apiHandler;
    private static CollectionManager collectionManager;

    /**
     * The scheduler is set up only on the first call. Each call makes a fresh client, prefs,
     * handler, manager and repository. Synchronized with reset and dispose.
     */
    static synchronized void initialize(Context appContext, String id, String secret) {
        if (context == null) {
            TaskDispatcher.initScheduler(appContext);
        }
        context = appContext;
        clientId = id;
        clientSecret = secret;
        prefs = new SharedPrefsStore(appContext);
        // Needs the scheduler set up above, since it takes the background looper.
        apiHandler = new ApiHandler(new ApiClient(TaskDispatcher.backgroundHandler.getLooper()));
        collectionManager = new CollectionManager(appContext);
        packageRepository = new EmojiPackageRepository(appContext);
    }

    /** Forgets the user's session, so the next request asks for a new token. */
    static synchronized void reset() {
        // Before initialize there is nothing to forget.
        if (prefs != null) {
            // Removes only the token and expiry; the user's id and details stay.
            prefs.edit().remove(StoreSession.SessionKey.TOKEN.getKey()).remove(StoreSession.SessionKey.EXPIRE_TIME.getKey()).apply();
        }
    }

    /**
     * Drops only what requests use. Context, client id, secret and prefs stay, so getPrefs and
     * getOpenId still work after.
     */
    static synchronized void dispose() {
        apiHandler = null;
        collectionManager = null;
        packageRepository = null;
    }

    static void setSendMessageListener(DTStoreSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public static DTStoreSendMessageListener getSendMessageListener() {
        return sendMessageListener;
    }

    static void bindKeyboard(DTStoreKeyboard storeKeyboard) {
        keyboard = new WeakReference<>(storeKeyboard);
    }

    static void bindEditView(DTStoreEditView storeEditView) {
        editView = new WeakReference<>(storeEditView);
    }

    /** The edit view the keyboard types into, or null. */
    public static DTStoreEditView getEditView() {
        // Null before one is bound, or once the bound view has been collected.
        return editView.get();
    }

    /** Succeeds when the collection holds the item, else fails with 404. */
    static void queryCollection(CollectionManager.CollectionType type, String id, DTOutcomeListener listener) {
        checkCollectionExists(type, id, new CollectionExistsCallback() {
            @Override
            public void onSuccess(boolean exists) {
                if (exists) {
                    listener.onSuccess();
                } else {
                    // An item not collected is reported as a failure with code 404.
                    listener.onFailure(404, "Not collected.");
                }
            }

            @Override
            public void onFailure(int code, String reason) {
                listener.onFailure(code, reason);
            }
        });
    }

    static void checkCollectionExists(CollectionManager.CollectionType type, String id, CollectionExistsCallback callback) {
        // Read once into a local, so a dispose on another thread can't null it between the check
        // and the use.
        CollectionManager manager = collectionManager;
        if (manager == null) {
            // -1 means the store is not loaded, as in collect.
            callback.onFailure(-1, "The store is not loaded.");
        } else {
            manager.checkExists(type, id, callback);
        }
    }

    static void collect(CollectionManager.CollectionType type, String id, DTOutcomeListener listener) {
        CollectionManager manager = collectionManager;
        if (manager == null) {
            listener.onFailure(-1, "The store is not loaded.");
        } else {
            manager.addItem(type, id, listener);
        }
    }

    /** Runs action with the collection manager once the store is loaded. */
    public static void withCollectionManager(Action<CollectionManager> action) {
        // When the store is not loaded, action is skipped and no one is told.
        CollectionManager manager = collectionManager;
        if (manager != null) {
            action.run(manager);
        }
    }

    /** Runs action with the package repository once the store is loaded. */
    public static void withPackageRepository(Action<EmojiPackageRepository> action) {
        EmojiPackageRepository repository = packageRepository;
        if (repository != null) {
            action.run(repository);
        }
    }

    public static void trackEvent(String action, BQMMEventParam param) {
        // Only logs the event.
        Log.i("StickerStore", "track " + action + " " + param);
    }

    public static SharedPrefsStore getPrefs() {
        return prefs;
    }

    /** The user's id, which the server knows the user by; null before one is set. */
    public static String getOpenId() {
        // Null before initialize, too.
        return prefs == null ? null : prefs.getString(SharedPrefsStore.PrefKey.USER_ID, null);
    }

    public static String getClientId() {
        return clientId;
    }

    public static String getClientSecret() {
        return clientSecret;
    }

    public static ApiHandler getApiHandler() {
        return apiHandler;
    }

    public static CollectionManager getCollectionManager() {
        return collectionManager;
    }
}
