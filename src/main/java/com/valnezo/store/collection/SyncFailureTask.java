/*
 * Runs when a collection sync fails, reaching the manager through the failing callback's owner.
 * Requests are given up by age rather than all at once. syncing is cleared last, whatever remains
 * queued, so the next dispatch can start a new sync.
 */
package com.valnezo.store.collection;

import com.valnezo.async.TaskDispatcher;
import com.valnezo.store.collection.CollectionManager.PendingRequest;

import java.util.Iterator;

/**
 * Applies a failed sync: requests queued more than 60 s ago fail with 20001, and a retry runs 10 s later while
 * any is still waiting.
 */
class SyncFailureTask implements Runnable {
    final CollectionSyncCallback callback;
    final int code;
    final String reason;

    SyncFailureTask(CollectionSyncCallback callback, int code, String reason) {
        this.callback = callback;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public void run() {
        CollectionManager manager = callback.owner.manager;
        long currentTime = System.currentTimeMillis();
        Iterator<PendingRequest> it = manager.pendingTasks.iterator();
        while (it.hasNext()) {
            PendingRequest pending = it.next();
            // Age counts from each request's createdAt: one made 61 s ago fails, one made 30 s ago
            // stays queued.
            if (currentTime - pending.createdAt > 60000) {
                pending.onFailure(20001, "CLS sync failed with code " + code + " because of " + reason);
                // Removing through the iterator lets the queue change while it is being walked.
                it.remove();
            }
        }
        if (!manager.pendingTasks.isEmpty()) {
            // The retry task is given this task, so it keeps the failing callback, code and
            // reason.
            TaskDispatcher.backgroundHandler.postDelayed(new AddRetryTask(this), 10000);
        }
        manager.syncing = false;
    }
}
