/*
 * Receives the server's reply to an add-to-collection request and applies it to the owning
 * manager's in-memory list on the background handler. Each outcome reaches the request's listener
 * at most once. Both the response path and the failure path clear the manager's updating flag, but
 * only the response path also notifies collection listeners.
 */
package com.valnezo.store.collection;

import android.text.TextUtils;

import com.valnezo.async.AsyncCallback;
import com.valnezo.async.TaskDispatcher;
import com.valnezo.base.net.http.callback.ResponseCallback;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.model.data.collection.CollectionItem;
import com.valnezo.store.request.ApiResult;

class AddCollectionCallback extends ResponseCallback {
    /**
     * OpenID captured when the request was sent. A reply that arrives after the manager's openId
     * has changed is reported as failure -3 and is not applied.
     */
    final String openId;
    final AddItemRequest owner;

    AddCollectionCallback(AddItemRequest owner, AsyncCallback.ExecType type, String openId) {
        super(type);
        this.owner = owner;
        this.openId = openId;
    }

    /**
     * Parsing runs on whatever thread delivers the response. Only the parsed result is handed to
     * the background handler, where the manager's state is changed.
     */
    protected void onResponse(String response) {
        final ApiResult<CollectionItem> apiResult = new ApiResult<>(response, CollectionItem.PARSER);
        final DTOutcomeListener listener = this.owner.listener;
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(openId, owner.manager.openId)) {
                    // A zero code with no parsed item still counts as a server error (500), since
                    // there is nothing to insert.
                    if (apiResult.code != 0 || apiResult.data == null) {
                        if (listener != null) {
                            listener.onFailure(500, "CLS Server returned error response.");
                        }
                    } else {
                        // The new item goes to the front of the list and is persisted before the
                        // listener hears success.
                        owner.manager.data.addFirst(apiResult.data);
                        owner.manager.saveData();
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                } else if (listener != null) {
                    listener.onFailure(-3, "CLS OpenID changed while waiting for response.");
                }
                // Cleared on every response outcome, including the OpenID mismatch, so the flag
                // never stays set after a reply has been handled.
                owner.manager.updating = false;
                owner.manager.notifyListeners();
            }
        });
    }

    /**
     * Transport failures leave the list untouched, so only the updating flag is cleared and
     * collection listeners are not notified.
     */
    @Override
    public void onFailure(final int code, final String reason) {
        final DTOutcomeListener listener = this.owner.listener;
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailure(code, "CLS add failed because of " + reason);
                }
                owner.manager.updating = false;
            }
        });
    }

    @Override
    protected void onSuccess(Object result) {
        onResponse((String) result);
    }
}
