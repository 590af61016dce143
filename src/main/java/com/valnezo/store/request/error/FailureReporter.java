package com.valnezo.store.request.error;

import com.valnezo.sdk.base.ResultCallback;

/** Tells a listener that an answer could not be read. */
public class FailureReporter {
    public static void reportParseFailure(String prefix, ResultCallback listener) {
        // Code 0 marks an answer that is not JSON.
        listener.onFailure(0, prefix + "Response is not JSON.");
    }

    public static void reportMissingData(String prefix, ResultCallback listener) {
        // Code 404 marks an answer that has no data.
        listener.onFailure(404, prefix + "Response has no data.");
    }
}
