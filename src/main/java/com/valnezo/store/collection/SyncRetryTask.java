/*
 * Posted 10000 ms after a failed sync by CollectionSyncTask. It re-enters the manager's dispatch
 * with a null request.
 */
package com.valnezo.store.collection;

class SyncRetryTask implements Runnable {
    final CollectionSyncTask parent;

    SyncRetryTask(CollectionSyncTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.callback.owner.manager.dispatch(null);
    }
}
