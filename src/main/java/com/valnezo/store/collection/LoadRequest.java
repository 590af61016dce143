/*
 * A queued request with no server call of its own: once the collection is ready it tells the
 * manager's listeners, and a failure is only logged.
 */
package com.valnezo.store.collection;

import android.util.Log;

/** Loads the collection: once synced, the listeners get it. */
class LoadRequest extends CollectionManager.PendingRequest {
    final CollectionManager manager;

    LoadRequest(CollectionManager manager) {
        manager.super();
        this.manager = manager;
    }

    @Override
    public void onComplete() {
        manager.notifyListeners();
    }

    @Override
    public void onFailure(int code, String reason) {
        Log.w("StickerStore", "CLS load failed " + code + " " + reason);
    }
}
