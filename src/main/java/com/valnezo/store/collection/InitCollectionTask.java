/*
 * Pending request created by addListenerOrFail. When the manager finishes a sync it gives the
 * listener a copy of the collection, and when the request is failed it calls the failure listener.
 * Both outcomes are posted through TaskDispatcher.postBackground rather than run inside the
 * manager's loop over pending tasks.
 */
package com.valnezo.store.collection;

import com.valnezo.async.TaskDispatcher;
import com.valnezo.store.collection.CollectionManager.CollectionListener;
import com.valnezo.store.collection.CollectionManager.InitFailureListener;
import com.valnezo.store.collection.CollectionManager.PendingRequest;

import java.util.ArrayList;

class InitCollectionTask extends PendingRequest {
    final InitFailureListener failureListener;
    final CollectionListener listener;
    final CollectionManager owner;

    InitCollectionTask(CollectionManager owner, CollectionListener listener, InitFailureListener failureListener) {
        // Required because PendingRequest is an inner class of CollectionManager.
        owner.super();
        this.owner = owner;
        this.listener = listener;
        this.failureListener = failureListener;
    }

    @Override
    public void onComplete() {
        TaskDispatcher.postBackground(new Runnable() {
            @Override
            public void run() {
                deliverCollection(listener);
            }
        });
    }

    @Override
    public void onFailure(int code, String reason) {
        // The method reference is bound here, so failureListener must not be null.
        TaskDispatcher.postBackground(failureListener::onCollectionInitFailure);
    }

    private void deliverCollection(CollectionListener listener) {
        if (this.owner.data != null) {
            listener.update(new ArrayList<>(this.owner.data));
        } else {
            listener.update(null);
        }
    }
}
