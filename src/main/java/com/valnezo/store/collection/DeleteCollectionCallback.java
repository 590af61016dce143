/*
 * Receives the reply to a delete request and posts it to the background handler: a parsed string
 * result goes as a DeleteCollectionTask, a transport failure as a DeleteFailureTask. The OpenID
 * and the list of (type, id) pairs captured at send time go along, so the task can check them and
 * apply them.
 */
package com.valnezo.store.collection;

import com.valnezo.async.AsyncCallback;
import com.valnezo.async.TaskDispatcher;
import com.valnezo.base.model.parse.StringParser;
import com.valnezo.base.net.http.callback.ResponseCallback;
import com.valnezo.store.request.ApiResult;

import java.util.ArrayList;

class DeleteCollectionCallback extends ResponseCallback {
    final ArrayList items;
    final String openId;
    final DeleteItemsRequest owner;

    DeleteCollectionCallback(DeleteItemsRequest owner, AsyncCallback.ExecType type, String openId, ArrayList items) {
        super(type);
        this.owner = owner;
        this.openId = openId;
        this.items = items;
    }

    protected void onResponse(String response) {
        TaskDispatcher.backgroundHandler.post(new DeleteCollectionTask(this, new ApiResult<>(response, StringParser.PARSER)));
    }

    @Override
    public void onFailure(int code, String reason) {
        TaskDispatcher.backgroundHandler.post(new DeleteFailureTask(this, code, reason));
    }

    @Override
    protected void onSuccess(Object result) {
        onResponse((String) result);
    }
}
