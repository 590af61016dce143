package com.valnezo.store.request;

import com.valnezo.sdk.base.ResultCallback;

/** Told a request's result, or why it failed. */
public interface ResultListener<T> extends ResultCallback {
    /**
     * A request is told either its result or its failure.
     */
    void onResult(T result);
}
