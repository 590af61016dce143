package com.valnezo.store.collection;

/**
 * Restarts sync by dispatching an empty request.
 */
class SyncRetryTask implements Runnable {
    final CollectionSyncTask parent;

    SyncRetryTask(CollectionSyncTask parent2) {
        this.parent = parent2;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.parent.callback.owner.manager.dispatch(null);
    }
}
