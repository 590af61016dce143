package com.valnezo.store.visible.callback;

/** Told whether the collection holds an item, or why that is not known. */
public interface CollectionExistsCallback {
    /**
     * exists means something only here. A failure gives a code and a reason instead.
     */
    void onSuccess(boolean exists);

    void onFailure(int code, String reason);
}
