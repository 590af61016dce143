/*
 * Recalls a message in two asynchronous steps: getMessage hands the stored Message to onSuccess,
 * which passes it with pushContent to recallMessage, and RecallResultCallback reads result and
 * callback back from this object to answer JS. A failed lookup answers success false at once.
 */
package com.tallarix.rongyunapi;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class RecallMessageCallback extends RongIMClient.ResultCallback<Message> {

    final RongCloudIMModule module;
    final String pushContent;
    /**
     * A fresh map per request; only success is written.
     */
    final WritableMap result;
    final Callback callback;

    RecallMessageCallback(RongCloudIMModule module, String pushContent, WritableMap result, Callback callback) {
        this.module = module;

        this.pushContent = pushContent;

        this.result = result;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Message message) {

        //拿到消息后进行撤回
        RongIMClient.getInstance().recallMessage(
                message, pushContent,new RecallResultCallback(this));
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        result.putBoolean("success", false);
        callback.invoke(result);
    }
}
