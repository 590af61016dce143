package com.valnezo.store.request;

import com.valnezo.sdk.base.ResultCallback;

/** Told the data loaded and how many seconds it stays fresh, or why it failed. */
public interface DataListener<T> extends ResultCallback {
    /**
     * expiresIn is in seconds, and a caller may ignore it.
     */
    void onLoaded(T data, long expiresIn);
}
