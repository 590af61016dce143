package com.valnezo.store.collection;

/**
 * Reports a transport failure for a delete and releases the updating flag without notifying
 * listeners.
 */
class DeleteFailureTask implements Runnable {
    final int code;
    final String message;
    final DeleteCollectionCallback parent;

    DeleteFailureTask(DeleteCollectionCallback parent2, int code2, String message2) {
        this.parent = parent2;
        this.code = code2;
        this.message = message2;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.parent.owner.listener != null) {
            this.parent.owner.listener.onFailure(this.code, "CLS delete failed because of " + this.message);
        }
        this.parent.owner.manager.updating = false;
    }
}
