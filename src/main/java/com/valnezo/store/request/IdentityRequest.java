/*
 * Gives the listener an identity for the current user. With no user set it fails with code -3.
 * While the stored token and expiry still pass isValid, it hands them back without a network call.
 * Otherwise it asks the server's /token path with signed parameters and leaves the answer to a
 * TokenCallback over the same storage and listener.
 */
package com.valnezo.store.request;

import com.valnezo.core.net.api.IdentityListener;
import com.valnezo.json.SharedPrefsStore;
import com.valnezo.store.StoreManager;
import com.valnezo.store.StoreSession;

import java.util.HashMap;
import java.util.Map;

/** Finds the user's identity: the stored token while it lasts, else a new one from the server. */
class IdentityRequest implements Runnable {
    private final ApiHandler handler;
    private final IdentityListener callback;

    IdentityRequest(ApiHandler handler, IdentityListener callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        SharedPrefsStore storage = StoreManager.getPrefs();
        String openId = StoreManager.getOpenId();
        if (openId == null) {
            callback.onFailure(-3, "No user is set.");
            return;
        }
        // An absent token reads as null and an absent expiry as 0, and isValid alone decides what
        // that means.
        StoreSession.SessionIdentity stored = new StoreSession.SessionIdentity(openId,
                storage.getString(StoreSession.SessionKey.TOKEN, null), storage.getLong(StoreSession.SessionKey.EXPIRE_TIME, 0));
        if (stored.isValid()) {
            callback.onIdentity(stored);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("openid", openId);
        params.put("client_id", StoreManager.getClientId());
        try {
            HttpRequester.get(handler.getBaseUrl() + "/token", StoreSession.sign("/token", params),
                    new TokenCallback(this, storage, callback, openId));
        } catch (Exception e) {
            callback.onFailure(0, e.getMessage());
        }
    }
}
