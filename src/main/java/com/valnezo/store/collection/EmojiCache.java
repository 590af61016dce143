/*
 * Holds a process-wide map from keyword to EmojiInfo and starts loads for keywords not yet in it.
 * prefetch asks EmojiLoader, on the SDK handler, to load only the missing keywords, holding the
 * caller's callback through a weak reference. getEmoji builds a sticker only for a cached entry
 * whose resource is present and available.
 */
package com.valnezo.store.collection;

import android.content.Context;

import com.valnezo.base.RequestCallback;
import com.valnezo.base.model.emoji.EmojiInfo;
import com.valnezo.sdk.EmojiLoader;
import com.valnezo.sdk.SdkCore;
import com.valnezo.sdk.entity.EmojiSticker;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public class EmojiCache {
    static HashMap<String, EmojiInfo> emojis = new HashMap<>();

    static void requestPrefetch(HashSet<String> keywords, WeakReference<RequestCallback> reference, int retryCount) {
        EmojiLoader.loadEmojis(SdkCore.handler(), keywords, new PrefetchRequest(reference, retryCount, keywords));
    }

    public static void prefetch(String[] keywords, RequestCallback callback) {
        HashSet<String> needLoad = new HashSet<>(keywords.length);
        for (String keyword : keywords) {
            if (keyword != null && !emojis.containsKey(keyword)) {
                needLoad.add(keyword);
            }
        }
        // The callback is held weakly, so the caller must keep it alive to hear the outcome. An
        // empty set is still requested when every keyword is already cached. 3000 is the starting
        // count that PrefetchRetryTask doubles.
        requestPrefetch(needLoad, new WeakReference<>(callback), 3000);
    }

    public static EmojiSticker getEmoji(Context context, String keyword) {
        EmojiInfo emojiInfo = emojis.get(keyword);
        if (emojiInfo == null || emojiInfo.resource == null || !emojiInfo.isAvailable(context)) {
            return null;
        }
        return new EmojiSticker(emojiInfo, "emoji");
    }
}
