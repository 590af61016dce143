/*
 * A queued request that answers, from the manager's synced data and without a server call, whether
 * an item of the given type and id is collected.
 */
package com.valnezo.store.collection;

import android.text.TextUtils;

import com.valnezo.store.model.data.collection.CollectionItem;
import com.valnezo.store.visible.callback.CollectionExistsCallback;

/** Tells whether the synced collection holds an item. */
class CheckExistsRequest extends CollectionManager.PendingRequest {
    final CollectionManager manager;
    final CollectionExistsCallback callback;
    final CollectionManager.CollectionType type;
    final String value;

    CheckExistsRequest(CollectionManager manager, CollectionExistsCallback callback, CollectionManager.CollectionType type, String value) {
        manager.super();
        this.manager = manager;
        this.callback = callback;
        this.type = type;
        this.value = value;
    }

    @Override
    public void onComplete() {
        boolean exists = false;
        for (CollectionItem item : manager.data) {
            // |= scans the whole list rather than stopping at the first match. TextUtils.equals
            // treats two nulls as equal, so a null value matches an item with no id.
            exists |= TextUtils.equals(type.value, item.type) && TextUtils.equals(value, item.openId.getValue());
        }
        // callback must be non-null; it is called without a check.
        callback.onSuccess(exists);
    }

    @Override
    public void onFailure(int code, String reason) {
        callback.onFailure(code, reason);
    }
}
