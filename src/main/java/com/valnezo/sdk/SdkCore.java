package com.valnezo.sdk;

import android.os.Handler;
import android.os.Message;

import com.valnezo.async.TaskDispatcher;

/** The SDK's request handler: runs the requests posted to it, one after another, on the background thread. */
public class SdkCore {
    private static Handler handler;

    /**
     * Made on first call; synchronized so two threads never make two handlers. Messages must carry
     * a Runnable in obj.
     */
    public static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(TaskDispatcher.backgroundHandler.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    ((Runnable) msg.obj).run();
                }
            };
        }
        return handler;
    }
}
