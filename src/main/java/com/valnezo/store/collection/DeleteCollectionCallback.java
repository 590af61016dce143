package com.valnezo.store.collection;

import com.valnezo.async.AsyncCallback;
import com.valnezo.async.TaskDispatcher;
import com.valnezo.base.model.parse.StringParser;
import com.valnezo.base.net.http.callback.ResponseCallback;
import com.valnezo.store.request.ApiResult;

import java.util.ArrayList;

/**
 * Carries the type/value pairs being deleted so they can be removed locally once the server
 * confirms.
 */
class DeleteCollectionCallback extends ResponseCallback {
    final ArrayList items;
    final String openId;
    final DeleteItemsRequest owner;

    DeleteCollectionCallback(DeleteItemsRequest owner2, AsyncCallback.ExecType type, String openId2, ArrayList items2) {
        super(type);
        this.owner = owner2;
        this.openId = openId2;
        this.items = items2;
    }

    /**
     * Parses with StringParser; DeleteCollectionTask expects the string "true".
     */
    protected void onResponse(String response) {
        TaskDispatcher.backgroundHandler.post(new DeleteCollectionTask(this, new ApiResult<>(response, StringParser.PARSER)));
    }

    @Override // com.valnezo.base.net.http.callback.ResponseCallback
    public void onFailure(int code, String reason) {
        TaskDispatcher.backgroundHandler.post(new DeleteFailureTask(this, code, reason));
    }

    @Override // com.valnezo.base.net.http.callback.ResponseCallback
    protected void onSuccess(Object o) {
        onResponse((String) o);
    }
}
