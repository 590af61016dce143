/*
 * Reports a failed topping request to its listener with the reason prefixed, then clears the
 * manager's updating flag. The list is left as it was, so collection listeners are not notified.
 */
package com.valnezo.store.collection;

class ToppingFailureTask implements Runnable {
    final int code;
    final String message;
    final ToppingCallback parent;

    ToppingFailureTask(ToppingCallback parent, int code, String message) {
        this.parent = parent;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.parent.owner.listener != null) {
            this.parent.owner.listener.onFailure(this.code, "CLS topping failed because of " + this.message);
        }
        this.parent.owner.manager.updating = false;
    }
}
