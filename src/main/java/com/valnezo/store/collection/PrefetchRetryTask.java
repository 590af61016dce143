/*
 * Starts another prefetch round for the owner's keywords with a doubled count, or reports failure
 * once the owner's count reaches 300000. It does nothing if the caller's callback has been
 * collected.
 */
package com.valnezo.store.collection;

import com.valnezo.base.RequestCallback;

class PrefetchRetryTask implements Runnable {
    final String keyword;
    final PrefetchRequest owner;
    final int retryCount;

    PrefetchRetryTask(PrefetchRequest owner, int retryCount, String keyword) {
        this.owner = owner;
        this.retryCount = retryCount;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        RequestCallback callback = this.owner.reference.get();
        if (callback == null) {
            return;
        }
        // If each owner holds the count it was created with, prefetch's 3000 leads to rounds of
        // 6000, 12000, and so on up to 384000, and an owner at 384000 reports failure.
        if (this.owner.retryCount < 300000) {
            EmojiCache.requestPrefetch(this.owner.keywords, this.owner.reference, this.owner.retryCount * 2);
        } else {
            callback.onFailure(this.retryCount, this.keyword);
        }
    }
}
