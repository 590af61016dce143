/*
 * Receives the reply to a collection sync and hands it to the background handler, where the
 * manager's state is changed: a reply goes as a CollectionSyncTask, a transport failure as a
 * SyncFailureTask. The OpenID captured when the sync was sent travels with the callback, so the
 * resulting list can be stored under it.
 */
package com.valnezo.store.collection;

import com.valnezo.async.AsyncCallback;
import com.valnezo.async.TaskDispatcher;
import com.valnezo.base.net.http.callback.ResponseCallback;
import com.valnezo.store.model.data.collection.CollectionList;
import com.valnezo.store.request.ApiResult;

class CollectionSyncCallback extends ResponseCallback {
    final String openId;
    final DispatchRequest owner;

    CollectionSyncCallback(DispatchRequest owner, AsyncCallback.ExecType type, String openId) {
        super(type);
        this.owner = owner;
        this.openId = openId;
    }

    /**
     * The reply is parsed into a CollectionList here, before the task is posted.
     */
    protected void onResponse(String response) {
        TaskDispatcher.backgroundHandler.post(new CollectionSyncTask(this, new ApiResult<>(response, CollectionList.PARSER)));
    }

    @Override
    public void onFailure(int code, String reason) {
        TaskDispatcher.backgroundHandler.post(new SyncFailureTask(this, code, reason));
    }

    @Override
    protected void onSuccess(Object result) {
        onResponse((String) result);
    }
}
