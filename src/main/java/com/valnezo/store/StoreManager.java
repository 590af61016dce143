package com.valnezo.store;

import android.content.Context;

import com.valnezo.async.TaskDispatcher;
import com.valnezo.core.net.ApiClient;
import com.valnezo.json.SharedPrefsStore;
import com.valnezo.store.collection.CollectionManager;
import com.valnezo.store.request.ApiHandler;

/**
 * The store's shared state: the client, the user's prefs, the API handler and the collection manager, made by
 * initialize and dropped by dispose.
 */
public class StoreManager {
    private static Context context;
    private static String clientId;
    private static String clientSecret;
    private static SharedPrefsStore prefs;
    private static ApiHandler apiHandler;
    private static CollectionManager collectionManager;

    static synchronized void initialize(Context appContext, String id, String secret) {
        if (context == null) {
            TaskDispatcher.initScheduler(appContext);
        }
        context = appContext;
        clientId = id;
        clientSecret = secret;
        prefs = new SharedPrefsStore(appContext);
        apiHandler = new ApiHandler(new ApiClient(TaskDispatcher.backgroundHandler.getLooper()));
        collectionManager = new CollectionManager(appContext);
    }

    /** Forgets the user's session, so the next request asks for a new token. */
    static synchronized void reset() {
        if (prefs != null) {
            prefs.edit().remove(StoreSession.SessionKey.TOKEN.getKey()).remove(StoreSession.SessionKey.EXPIRE_TIME.getKey()).apply();
        }
    }

    static synchronized void dispose() {
        apiHandler = null;
        collectionManager = null;
    }

    public static SharedPrefsStore getPrefs() {
        return prefs;
    }

    /** The user's id, which the server knows the user by; null before one is set. */
    public static String getOpenId() {
        return prefs == null ? null : prefs.getString2(SharedPrefsStore.PrefKey.USER_ID, null);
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
