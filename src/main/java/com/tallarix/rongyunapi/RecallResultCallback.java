/*
 * Ends a recall: either SDK outcome writes success into the map held by the RecallMessageCallback
 * and invokes that request's JS callback with it, so JS gets one answer per recall.
 */
package com.tallarix.rongyunapi;

import io.rong.imlib.RongIMClient;
import io.rong.message.RecallNotificationMessage;

class RecallResultCallback extends RongIMClient.ResultCallback<RecallNotificationMessage> {


    /**
     * Holds the map and callback for this request; no state of its own.
     */
    final RecallMessageCallback recallCallback;

    RecallResultCallback(RecallMessageCallback recallCallback) {

        this.recallCallback = recallCallback;
    }

    @Override
    public void onSuccess(RecallNotificationMessage message) {
        recallCallback.result.putBoolean("success", true);
        recallCallback.callback.invoke(recallCallback.result);
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        recallCallback.result.putBoolean("success", false);
        recallCallback.callback.invoke(recallCallback.result);
    }
}
