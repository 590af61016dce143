/*
 * Holds what a store session needs: the prefs keys for its token and expiry, an identity check,
 * and request signing. An identity counts as valid only while its token is set, its time has not
 * passed and its open id matches the current user. sign builds a text from the path and the params
 * in sorted key order. It computes HMAC-SHA256 over that text and returns a copy of the params
 * with the hex digest added, leaving the caller's map as it was.
 */
package com.valnezo.store;

import com.valnezo.core.net.api.IdentityHandler;
import com.valnezo.json.SharedPrefsStore;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The user's session with the store's server: its identity and how requests are signed. */
public class StoreSession {

    public enum SessionKey implements SharedPrefsStore.NamedKey {
        TOKEN("s_tkn"),
        EXPIRE_TIME("s_exp");

        private final String key;

        SessionKey(String key) {
            this.key = key;
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    /** A user's access token and when it stops being accepted. */
    public static class SessionIdentity implements IdentityHandler {
        public final String openId;
        public final String accessToken;
        public final long expireTime;

        public SessionIdentity(String openId, String accessToken, long expireTime) {
            this.openId = openId;
            this.accessToken = accessToken;
            this.expireTime = expireTime;
        }

        @Override
        public boolean isValid() {
            // expireTime is compared with currentTimeMillis, so it is epoch milliseconds. An
            // identity saved for a previous user fails as soon as StoreManager's open id changes,
            // even before its token expires.
            return accessToken != null && System.currentTimeMillis() < expireTime
                    && openId != null && openId.equals(StoreManager.getOpenId());
        }
    }

    public static Map<String, String> copyParams(Map<String, String> params) {
        // A new mutable map each time, so callers can add to it without touching the input; null
        // gives an empty map.
        return params == null ? new HashMap<>() : new HashMap<>(params);
    }

    /** params with "signature": HMAC-SHA256 under the client secret of the path and the params in key order. */
    public static Map<String, String> sign(String path, Map<String, String> params) throws NoSuchAlgorithmException {
        StringBuilder text = new StringBuilder(path);
        // params must be non-null here, since the sorted copy is made from it directly. Sorting
        // makes the text independent of map order: path "/a" with {b=2, a=1} gives "/a&a=1&b=2".
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            text.append('&').append(param.getKey()).append('=').append(param.getValue());
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        try {
            String secret = StoreManager.getClientSecret();
            // SecretKeySpec rejects an empty key, so a null or empty secret is replaced by "-".
            mac.init(new SecretKeySpec((secret == null || secret.isEmpty() ? "-" : secret).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        } catch (InvalidKeyException e) {
            throw new NoSuchAlgorithmException(e);
        }
        Map<String, String> signed = copyParams(params);
        // BigInteger drops leading zero bytes, and "%064x" pads back to the full 64 hex digits of
        // the 32-byte digest. Signum 1 keeps the value non-negative.
        signed.put("signature", String.format("%064x", new BigInteger(1, mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)))));
        return signed;
    }
}
