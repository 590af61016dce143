/*
 * A queued request that marks the manager as updating and posts the items, as a JSON list under
 * "items", to "/collection/delete". DeleteCollectionCallback receives the same items along with
 * the open id held at send time.
 */
package com.valnezo.store.collection;

import android.util.Pair;

import com.valnezo.async.AsyncCallback;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.StoreManager;

import java.util.Collections;
import java.util.List;

/** Deletes items from the user's collection on the server, then from the list. */
class DeleteItemsRequest extends ItemsRequest {
    DeleteItemsRequest(CollectionManager manager, DTOutcomeListener listener, List<Pair<CollectionManager.CollectionType, String>> items) {
        super(manager, listener, items);
    }

    @Override
    public void onComplete() {
        manager.updating = true;
        StoreManager.getApiHandler().request("/collection/delete", Collections.singletonMap("items", itemsJson()), null,
                new DeleteCollectionCallback(this, AsyncCallback.ExecType.Background, manager.openId, items));
    }
}
