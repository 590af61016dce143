/*
 * Applies a finished sync reply to the manager. On code 0 it stores the OpenID and the list, marks
 * the manager ready and completes every waiting request. On any other code it fails waiting
 * requests older than a minute and schedules another attempt if any remain.
 */
package com.valnezo.store.collection;

import com.valnezo.async.TaskDispatcher;
import com.valnezo.store.collection.CollectionManager.PendingRequest;
import com.valnezo.store.collection.CollectionManager.SyncKey;
import com.valnezo.store.model.data.collection.CollectionList;
import com.valnezo.store.request.ApiResult;

import org.json.JSONArray;

import java.util.Iterator;

class CollectionSyncTask implements Runnable {
    final CollectionSyncCallback callback;
    final ApiResult<CollectionList> response;

    CollectionSyncTask(CollectionSyncCallback callback, ApiResult<CollectionList> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (this.response.code == 0) {
            this.callback.owner.manager.store.putString(SyncKey.OPEN_ID, this.callback.openId);
            // A successful reply without data becomes an empty list, so data is non-null after any
            // successful sync.
            CollectionList newData = this.response.data == null ? new CollectionList(new JSONArray()) : this.response.data;
            // openId and data are set before the pending requests complete, so their completions
            // read the new list.
            this.callback.owner.manager.openId = this.callback.openId;
            this.callback.owner.manager.data = newData;
            this.callback.owner.manager.saveData();
            this.callback.owner.manager.syncing = false;
            this.callback.owner.manager.ready = true;
            // onComplete must not add to or remove from pendingTasks directly, or this loop fails
            // with ConcurrentModificationException. InitCollectionTask avoids this by posting its
            // work instead.
            for (PendingRequest pendingTask : this.callback.owner.manager.pendingTasks) {
                pendingTask.onComplete();
            }
            this.callback.owner.manager.pendingTasks.clear();
            this.callback.owner.manager.notifyListeners();
            return;
        }
        long currentTime = System.currentTimeMillis();
        Iterator<PendingRequest> it = this.callback.owner.manager.pendingTasks.iterator();
        while (it.hasNext()) {
            PendingRequest retrySync = it.next();
            // Example: a request created 65000 ms before this point is failed with 20001 and
            // removed, while one created 30000 ms before stays for the next attempt.
            if (currentTime - retrySync.createdAt > 60000) {
                retrySync.onFailure(20001, "CLS sync failed with code " + this.response.code + " because of " + this.response.message);
                it.remove();
            }
        }
        if (!this.callback.owner.manager.pendingTasks.isEmpty()) {
            // The retry is scheduled only while requests are still waiting. With none left, no
            // further sync is started here.
            TaskDispatcher.backgroundHandler.postDelayed(new SyncRetryTask(this), 10000);
        }
        this.callback.owner.manager.syncing = false;
    }
}
