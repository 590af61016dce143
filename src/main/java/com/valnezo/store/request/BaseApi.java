package com.valnezo.store.request;

import android.util.Log;

import com.valnezo.async.AsyncCallback;
import com.valnezo.store.StoreManager;

/** What the API classes share: the handler that signs and sends their requests. */
public class BaseApi {
    public static ApiHandler getApiHandler() {
        // This is null once the store is not loaded, as ShopInfoRequest checks.
        return StoreManager.getApiHandler();
    }

    protected static void post(String path, byte[] body, AsyncCallback callback) {
        // No params are sent. The body goes as it is given.
        getApiHandler().request(path, null, body, callback);
    }

    public static void logError(DataResponse response) {
        Log.w("StickerStore", "Responded " + response.getCode() + " " + response.getMessage());
    }
}
