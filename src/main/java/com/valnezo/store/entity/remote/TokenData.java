/*
 * A token and its lifetime, read from the JSON object under a given key; the factory gives null
 * when that key holds no object.
 */
package com.valnezo.store.entity.remote;

import com.valnezo.core.model.factory.ObjectFactory;

import org.json.JSONObject;

/** A token the server issued, and its lifetime in seconds. */
public class TokenData {
    public static final ObjectFactory<TokenData> FACTORY = (json, key) -> {
        JSONObject data = json.optJSONObject(key);
        // A missing token stays null rather than "", and a missing expires_in becomes 0.
        return data == null ? null : new TokenData(data.optString("token", null), data.optLong("expires_in"));
    };

    public final String token;
    public final long expiresIn;

    TokenData(String token, long expiresIn) {
        this.token = token;
        this.expiresIn = expiresIn;
    }
}
