/*
 * Applies a delete reply to the manager's list on the background handler. The reply is applied
 * only when the manager's OpenID still matches the one sent and the server answered code 0 with
 * the string "true". Otherwise the listener gets -3 or 500.
 */
package com.valnezo.store.collection;

import android.text.TextUtils;
import android.util.Pair;

import com.valnezo.store.collection.CollectionManager.CollectionType;
import com.valnezo.store.model.data.collection.CollectionItem;
import com.valnezo.store.request.ApiResult;

import java.util.Iterator;

class DeleteCollectionTask implements Runnable {
    final DeleteCollectionCallback parent;
    final ApiResult<String> response;

    DeleteCollectionTask(DeleteCollectionCallback parent, ApiResult<String> response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        if (!TextUtils.equals(this.parent.openId, this.parent.owner.manager.openId)) {
            if (this.parent.owner.listener != null) {
                this.parent.owner.listener.onFailure(-3, "CLS OpenID changed while waiting for response.");
            }
        } else if (this.response.code != 0 || !TextUtils.equals("true", this.response.data)) {
            if (this.parent.owner.listener != null) {
                this.parent.owner.listener.onFailure(500, "CLS Server returned error response.");
            }
        } else {
            Iterator<Pair<CollectionType, String>> it = this.parent.items.iterator();
            while (it.hasNext()) {
                Pair<CollectionType, String> nextItem = it.next();
                Iterator<CollectionItem> iter = this.parent.owner.manager.data.iterator();
                while (iter.hasNext()) {
                    CollectionItem item = iter.next();
                    // Every item with the same type value and id is removed, so all duplicates of
                    // one pair go. Example: deleting (GIF, "a") from a list holding two gif items
                    // with id "a" removes both.
                    if (TextUtils.equals(((CollectionType) nextItem.first).value, item.type) && TextUtils.equals((CharSequence) nextItem.second, item.openId.getValue())) {
                        iter.remove();
                    }
                }
                // Saved once per requested pair, after that pair's matches are removed.
                this.parent.owner.manager.saveData();
            }
            if (this.parent.owner.listener != null) {
                this.parent.owner.listener.onSuccess();
            }
        }
        // Reached on all three outcomes, so listeners are refreshed even when nothing changed.
        this.parent.owner.manager.updating = false;
        this.parent.owner.manager.notifyListeners();
    }
}
