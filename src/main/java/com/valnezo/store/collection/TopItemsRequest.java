package com.valnezo.store.collection;

import android.util.Pair;

import com.valnezo.async.AsyncCallback;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.StoreManager;

import java.util.Collections;
import java.util.List;

/** Moves items to the top of the user's collection on the server, then of the list. */
class TopItemsRequest extends ItemsRequest {
    TopItemsRequest(CollectionManager manager, DTOutcomeListener listener, List<Pair<CollectionManager.CollectionType, String>> items) {
        super(manager, listener, items);
    }

    @Override
    public void onComplete() {
        // DispatchRequest calls onComplete only after it has found the API handler, so the handler
        // is read here without a null check.
        manager.updating = true;
        // The open id and the items go to the callback as they stand now, so it knows which user
        // this was sent for.
        StoreManager.getApiHandler().request("/collection/top", Collections.singletonMap("items", itemsJson()), null,
                new ToppingCallback(this, AsyncCallback.ExecType.Background, manager.openId, items));
    }
}
