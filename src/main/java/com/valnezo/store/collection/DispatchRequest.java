package com.valnezo.store.collection;

import android.text.TextUtils;

import com.valnezo.async.AsyncCallback;
import com.valnezo.store.StoreManager;
import com.valnezo.store.request.ApiHandler;

/**
 * Runs a collection request on the SDK's handler: at once while the collection is synced for the current user,
 * else once the sync it starts has ended. A null request only starts the sync.
 */
public class DispatchRequest implements Runnable {
    final CollectionManager manager;
    final CollectionManager.PendingRequest request;

    DispatchRequest(CollectionManager manager, CollectionManager.PendingRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void run() {
        String openId = StoreManager.getOpenId();
        // A changed user makes the synced collection stale, so it has to be synced again before
        // any request runs.
        if (!TextUtils.equals(openId, manager.openId)) {
            manager.ready = false;
        }
        if (request != null) {
            // The request is queued first, so each branch below handles it the same way as the
            // requests already waiting.
            manager.pendingTasks.add(request);
        }
        ApiHandler apiHandler = StoreManager.getApiHandler();
        if (apiHandler == null) {
            // The store was destroyed after this was dispatched: what waits fails, as the store's calls do then.
            for (CollectionManager.PendingRequest pending : manager.pendingTasks) {
                pending.onFailure(-1, "The store is not loaded.");
            }
            manager.pendingTasks.clear();
            return;
        }
        if (manager.ready) {
            for (CollectionManager.PendingRequest pending : manager.pendingTasks) {
                pending.onComplete();
            }
            manager.pendingTasks.clear();
        } else if (!manager.syncing && openId != null) {
            manager.syncing = true;
            apiHandler.request("/collection/sync", null, null,
                    new CollectionSyncCallback(this, AsyncCallback.ExecType.Background, openId));
        }
    }
}
