/*
 * Reports a failed delete to the request's listener with the reason prefixed, then clears the
 * manager's updating flag. The list is unchanged, so collection listeners are not notified.
 */
package com.valnezo.store.collection;

class DeleteFailureTask implements Runnable {
    final int code;
    final String message;
    final DeleteCollectionCallback parent;

    DeleteFailureTask(DeleteCollectionCallback parent, int code, String message) {
        this.parent = parent;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.parent.owner.listener != null) {
            this.parent.owner.listener.onFailure(this.code, "CLS delete failed because of " + this.message);
        }
        this.parent.owner.manager.updating = false;
    }
}
