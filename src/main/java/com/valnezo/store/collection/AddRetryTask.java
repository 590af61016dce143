package com.valnezo.store.collection;

/**
 * Dispatches an empty request to trigger another sync pass.
 */
class AddRetryTask implements Runnable {
    final SyncFailureTask parent;

    AddRetryTask(SyncFailureTask parent2) {
        this.parent = parent2;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.parent.callback.owner.manager.dispatch(null);
    }
}
