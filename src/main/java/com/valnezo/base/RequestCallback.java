package com.valnezo.base;

import com.valnezo.sdk.base.ResultCallback;

/** Told when a request is done, or why it failed. */
public interface RequestCallback extends ResultCallback {
    /**
     * Told, with no value, when the request is done.
     */
    void onComplete();
}
