package com.valnezo.base.net.http.callback;

import com.valnezo.async.AsyncCallback;

/** An AsyncCallback told the response body of an HTTP request. */
public abstract class ResponseCallback extends AsyncCallback {
    /**
     * Passes type straight to AsyncCallback, as with ExecType.Background.
     */
    protected ResponseCallback(ExecType type) {
        super(type);
    }
}
