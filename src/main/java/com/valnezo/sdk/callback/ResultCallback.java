package com.valnezo.sdk.callback;

/** Told a request's result or its failure. */
public interface ResultCallback<T> extends com.valnezo.sdk.base.ResultCallback {
    /**
     * Called with the result when the request succeeds.
     */
    void onSuccess(T result);
}
