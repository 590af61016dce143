/*
 * Moves the requested items to the front of the manager's list once the server accepts the change,
 * then saves the list and tells the listener. As with a delete, the reply is applied only if the
 * OpenID is unchanged and the code is 0. Unlike a delete, the data string is not checked.
 */
package com.valnezo.store.collection;

import android.text.TextUtils;
import android.util.Pair;

import com.valnezo.store.collection.CollectionManager.CollectionType;
import com.valnezo.store.model.data.collection.CollectionItem;
import com.valnezo.store.request.ApiResult;

import java.util.Iterator;
import java.util.LinkedList;

class ToppingTask implements Runnable {
    final ToppingCallback parent;
    final ApiResult<String> response;

    ToppingTask(ToppingCallback parent, ApiResult<String> response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        if (!TextUtils.equals(this.parent.openId, this.parent.owner.manager.openId)) {
            if (this.parent.owner.listener != null) {
                this.parent.owner.listener.onFailure(-3, "CLS OpenID changed while waiting for response.");
            }
        } else if (this.response.code != 0) {
            if (this.parent.owner.listener != null) {
                this.parent.owner.listener.onFailure(500, "CLS Server returned error response.");
            }
        } else {
            LinkedList<CollectionItem> deletedList = new LinkedList<>();
            // Walking the requests from last to first and then re-adding with addFirst leaves the
            // items at the front in request order. Example: list [x, a, y, b] with requests [a, b]
            // gives deletedList [b, a]; addFirst b gives [b, x, y], then addFirst a gives [a, b,
            // x, y].
            for (int i = this.parent.items.size() - 1; i >= 0; i--) {
                Pair<CollectionType, String> nextItem = (Pair) this.parent.items.get(i);
                Iterator<CollectionItem> iter = this.parent.owner.manager.data.iterator();
                while (iter.hasNext()) {
                    CollectionItem item = iter.next();
                    // Requested pairs with no matching item are ignored, and all duplicates of a
                    // pair move together.
                    if (TextUtils.equals(((CollectionType) nextItem.first).value, item.type) && TextUtils.equals((CharSequence) nextItem.second, item.openId.getValue())) {
                        deletedList.add(item);
                        iter.remove();
                    }
                }
            }
            Iterator<CollectionItem> it = deletedList.iterator();
            while (it.hasNext()) {
                this.parent.owner.manager.data.addFirst(it.next());
            }
            this.parent.owner.manager.saveData();
            if (this.parent.owner.listener != null) {
                this.parent.owner.listener.onSuccess();
            }
        }
        this.parent.owner.manager.updating = false;
        this.parent.owner.manager.notifyListeners();
    }
}
