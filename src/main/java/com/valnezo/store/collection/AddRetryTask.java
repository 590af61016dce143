/*
 * Re-enters the manager's dispatch with a null request, reaching the manager through the parent's
 * callback and owner.
 */
package com.valnezo.store.collection;

class AddRetryTask implements Runnable {
    final SyncFailureTask parent;

    AddRetryTask(SyncFailureTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.callback.owner.manager.dispatch(null);
    }
}
