package com.valnezo.store.collection;

import com.valnezo.async.TaskDispatcher;
import com.valnezo.store.collection.CollectionManager.CollectionListener;
import com.valnezo.store.collection.CollectionManager.InitFailureListener;
import com.valnezo.store.collection.CollectionManager.PendingRequest;

import java.util.ArrayList;

/**
 * Queued until sync resolves; then it delivers the collection to the listener or reports failure.
 */
class InitCollectionTask extends PendingRequest {
    final InitFailureListener failureListener;
    final CollectionListener listener;
    final CollectionManager owner;

    InitCollectionTask(CollectionManager owner2, CollectionListener listener2, InitFailureListener failureListener2) {
        owner2.super();
        // This is an inner class of CollectionManager, so the outer instance must be bound
        // explicitly.
        this.owner = owner2;
        this.listener = listener2;
        this.failureListener = failureListener2;
    }

    @Override // com.valnezo.base.RequestCallback
    public void onComplete() {
        final CollectionListener listener2 = this.listener;
        TaskDispatcher.postBackground(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                deliverCollection(listener2);
            }
        });
    }

    @Override // com.valnezo.base.RequestCallback
    public void onFailure(int code, String reason) {
        // The failure code and reason are dropped; failureListener is only told that init failed.
        TaskDispatcher.postBackground(failureListener::onCollectionInitFailure);
    }

    /**
     * Sends a copy of the list, or null if there is no data.
     */
    private void deliverCollection(CollectionListener l) {
        if (this.owner.data != null) {
            l.update(new ArrayList<>(this.owner.data));
        } else {
            l.update(null);
        }
    }
}
