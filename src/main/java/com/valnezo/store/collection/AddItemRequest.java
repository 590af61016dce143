/*
 * A queued request that adds one GIF or sticker by id to the server's collection once the
 * collection is ready. onComplete marks the manager as updating and sends type and id to
 * "/collection/add". AddCollectionCallback takes over from there, holding the manager's open id as
 * it was at send time. Failures go to the listener, which may be null.
 */
package com.valnezo.store.collection;

import com.valnezo.async.AsyncCallback;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.StoreManager;

import java.util.HashMap;
import java.util.Map;

/** Adds an item to the user's collection on the server, then to the front of the list. */
class AddItemRequest extends CollectionManager.PendingRequest {
    final CollectionManager manager;
    final DTOutcomeListener listener;
    final CollectionManager.CollectionType type;
    final String keyword;

    AddItemRequest(CollectionManager manager, DTOutcomeListener listener, CollectionManager.CollectionType type, String keyword) {
        // Qualified superclass call: PendingRequest is an inner class of CollectionManager, so the
        // request is bound to this manager.
        manager.super();
        this.manager = manager;
        this.listener = listener;
        this.type = type;
        this.keyword = keyword;
    }

    @Override
    public void onComplete() {
        manager.updating = true;
        Map<String, String> params = new HashMap<>();
        params.put("type", type.value);
        params.put("id", keyword);
        StoreManager.getApiHandler().request("/collection/add", params, null,
                new AddCollectionCallback(this, AsyncCallback.ExecType.Background, manager.openId));
    }

    @Override
    public void onFailure(int code, String reason) {
        if (listener != null) {
            listener.onFailure(code, reason);
        }
    }
}
