/*
 * Base for queued requests that act on several collection items. It copies the caller's (type, id)
 * pairs, so later changes to that list do not affect the request. It turns the pairs into a JSON
 * array string for the request body and reports failure to the listener if there is one;
 * subclasses supply onComplete.
 */
package com.valnezo.store.collection;

import android.util.Pair;

import com.valnezo.sdk.visible.DTOutcomeListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A request about some items of the collection, sent to the server as a JSON list of {type, id}. */
abstract class ItemsRequest extends CollectionManager.PendingRequest {
    final CollectionManager manager;
    final DTOutcomeListener listener;
    final ArrayList<Pair<CollectionManager.CollectionType, String>> items;

    ItemsRequest(CollectionManager manager, DTOutcomeListener listener, List<Pair<CollectionManager.CollectionType, String>> items) {
        manager.super();
        this.manager = manager;
        this.listener = listener;
        this.items = new ArrayList<>(items);
    }

    String itemsJson() {
        JSONArray array = new JSONArray();
        try {
            for (Pair<CollectionManager.CollectionType, String> item : items) {
                // Each pair becomes one object: (GIF, "7") gives {"type": GIF's value, "id": "7"}.
                array.put(new JSONObject().put("type", item.first.value).put("id", item.second));
            }
        } catch (JSONException e) {
            // Rethrown as unchecked, so itemsJson declares no checked exception to its callers.
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    @Override
    public void onFailure(int code, String reason) {
        if (listener != null) {
            listener.onFailure(code, reason);
        }
    }
}
