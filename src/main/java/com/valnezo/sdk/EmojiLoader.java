/*
 * Fetches the details for a set of emoji codes in one request and turns the JSON answer into a map
 * from code to EmojiInfo. Success and failure both reach the callback by being posted to the given
 * handler, so the caller chooses the thread it is told on.
 */
package com.valnezo.sdk;

import android.os.Handler;
import android.text.TextUtils;

import com.valnezo.base.model.emoji.EmojiInfo;
import com.valnezo.sdk.callback.ResultCallback;
import com.valnezo.store.StoreManager;
import com.valnezo.store.request.ResultListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;

/** Loads emojis by their codes from the server; the callback is told on the handler given. */
public class EmojiLoader {
    public static void loadEmojis(Handler handler, HashSet<String> codes, ResultCallback<HashMap<String, EmojiInfo>> callback) {
        // An empty set makes no request, but the callback still receives an empty map through the
        // handler.
        if (codes.isEmpty()) {
            handler.post(() -> callback.onSuccess(new HashMap<>()));
            return;
        }
        // The codes are joined with $ into one path in the set's iteration order. For example,
        // codes a and b give /emojis/a$b.
        StoreManager.getApiHandler().enqueue("/emojis/" + TextUtils.join("$", codes), new ResultListener<String>() {
            @Override
            public void onResult(String response) {
                HashMap<String, EmojiInfo> emojis = new HashMap<>();
                try {
                    JSONObject answer = new JSONObject(response);
                    // A missing error_code counts as -1, so only an explicit 0 is success. Any
                    // other code goes to onFailure along with the server's message.
                    if (answer.optInt("error_code", -1) != 0) {
                        onFailure(answer.optInt("error_code", -1), answer.optString("message"));
                        return;
                    }
                    JSONArray list = answer.optJSONArray("data_list");
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject emoji = list.getJSONObject(i);
                        // A later entry with the same code replaces the earlier one. A missing
                        // resource gives a null URL, which isAvailable reports as not available.
                        emojis.put(emoji.getString("code"), new EmojiInfo(emoji.getString("code"), emoji.optString("resource", null)));
                    }
                } catch (Exception e) {
                    // A parse error fails with code 0 and the exception's message, and no partial
                    // map is delivered.
                    onFailure(0, e.getMessage());
                    return;
                }
                handler.post(() -> callback.onSuccess(emojis));
            }

            @Override
            public void onFailure(int code, String message) {
                handler.post(() -> callback.onFailure(code, message));
            }
        });
    }
}
