package com.valnezo.core.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs identity requests one after another on its looper. */
public class ApiClient extends Handler {
    public ApiClient(Looper looper) {
        super(looper);
    }

    /**
     * Every message must carry a Runnable in obj, or the cast throws.
     */
    @Override
    public void handleMessage(Message msg) {
        ((Runnable) msg.obj).run();
    }
}
