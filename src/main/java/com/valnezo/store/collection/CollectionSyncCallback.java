package com.valnezo.store.collection;

import com.valnezo.async.AsyncCallback;
import com.valnezo.async.TaskDispatcher;
import com.valnezo.base.net.http.callback.ResponseCallback;
import com.valnezo.store.model.data.collection.CollectionList;
import com.valnezo.store.request.ApiResult;

/**
 * Moves the sync result onto the background handler so manager state is only changed there.
 */
class CollectionSyncCallback extends ResponseCallback {
    final String openId;
    final DispatchRequest owner;

    CollectionSyncCallback(DispatchRequest owner2, AsyncCallback.ExecType type, String openId2) {
        super(type);
        this.owner = owner2;
        this.openId = openId2;
    }

    /**
     * The response is parsed here, on the callback thread, before the result is posted.
     */
    protected void onResponse(String response) {
        TaskDispatcher.backgroundHandler.post(new CollectionSyncTask(this, new ApiResult<>(response, CollectionList.PARSER)));
    }

    @Override // com.valnezo.base.net.http.callback.ResponseCallback
    public void onFailure(int code, String reason) {
        TaskDispatcher.backgroundHandler.post(new SyncFailureTask(this, code, reason));
    }

    @Override // com.valnezo.base.net.http.callback.ResponseCallback
    protected void onSuccess(Object o) {
        onResponse((String) o);
    }
}
