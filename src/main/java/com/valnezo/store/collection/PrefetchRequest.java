/*
 * Callback for an emoji fetch. Results go into the static EmojiCache map, and the caller's
 * RequestCallback is told if it still exists. On failure a PrefetchRetryTask is posted on the
 * background handler, carrying this request, the same count and the reason.
 */
package com.valnezo.store.collection;

import com.valnezo.async.TaskDispatcher;
import com.valnezo.base.RequestCallback;
import com.valnezo.base.model.emoji.EmojiInfo;
import com.valnezo.sdk.callback.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

/** Puts the emojis loaded into the cache; a failed load is tried again after retryCount milliseconds. */
class PrefetchRequest implements ResultCallback<HashMap<String, EmojiInfo>> {
    /**
     * Held weakly, so a pending fetch does not keep the caller alive.
     */
    final WeakReference<RequestCallback> reference;
    final int retryCount;
    final HashSet<String> keywords;

    PrefetchRequest(WeakReference<RequestCallback> reference, int retryCount, HashSet<String> keywords) {
        this.reference = reference;
        this.retryCount = retryCount;
        this.keywords = keywords;
    }

    @Override
    public void onSuccess(HashMap<String, EmojiInfo> emojis) {
        // Entries with the same key are overwritten by the new ones.
        EmojiCache.emojis.putAll(emojis);
        RequestCallback callback = reference.get();
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onFailure(int code, String reason) {
        // retryCount is both the task's count and the delay in milliseconds: 3 means a 3 ms delay.
        TaskDispatcher.backgroundHandler.postDelayed(new PrefetchRetryTask(this, retryCount, reason), retryCount);
    }
}
