package com.valnezo.sdk.base;

/** Told when a request fails. */
public interface ResultCallback {
    /**
     * code and message say why the request failed.
     */
    void onFailure(int code, String message);
}
