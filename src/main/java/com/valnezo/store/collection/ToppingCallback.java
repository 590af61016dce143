/*
 * Receives the reply to a request that moves items to the front of the collection and posts it to
 * the background handler: a parsed string result goes as a ToppingTask, a transport failure as a
 * ToppingFailureTask. The OpenID and (type, id) pairs captured at send time travel with it.
 */
package com.valnezo.store.collection;

import com.valnezo.async.AsyncCallback;
import com.valnezo.async.TaskDispatcher;
import com.valnezo.base.model.parse.StringParser;
import com.valnezo.base.net.http.callback.ResponseCallback;
import com.valnezo.store.request.ApiResult;

import java.util.ArrayList;

class ToppingCallback extends ResponseCallback {
    final ArrayList items;
    final String openId;
    final TopItemsRequest owner;

    ToppingCallback(TopItemsRequest owner, AsyncCallback.ExecType type, String openId, ArrayList items) {
        super(type);
        this.owner = owner;
        this.openId = openId;
        this.items = items;
    }

    protected void onResponse(String response) {
        TaskDispatcher.backgroundHandler.post(new ToppingTask(this, new ApiResult<>(response, StringParser.PARSER)));
    }

    @Override
    public void onFailure(int code, String reason) {
        TaskDispatcher.backgroundHandler.post(new ToppingFailureTask(this, code, reason));
    }

    @Override
    protected void onSuccess(Object result) {
        onResponse((String) result);
    }
}
