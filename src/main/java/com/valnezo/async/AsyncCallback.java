/*
 * Delivers one result to a subclass at most once. The first of callSuccess or callFailure to flip
 * the shared flag wins, and any later call to either is dropped. Success goes to onSuccess on the
 * thread picked by the ExecType given at construction, through TaskDispatcher's handlers or
 * HeavyExecutor. Failure always goes to onFailure on the main thread.
 */
package com.valnezo.async;

import com.valnezo.sdk.base.ResultCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncCallback implements ResultCallback {

    public enum ExecType {UI, Heavy, Current, Background;
        public static ExecType[] copyValues() {
            return values().clone();
        }
    }

    private AtomicBoolean mIsCalled = new AtomicBoolean(false);
    private final ExecType mExecType;

    public AsyncCallback(ExecType execType) {
        mExecType = execType;
    }

    public void callSuccess(final Object result) {
        // compareAndSet makes the once-only check atomic, so two threads racing to report a result
        // cannot both get through.
        if(mIsCalled.compareAndSet(false, true)) {
            switch (mExecType) {
                case Background:
                    TaskDispatcher.backgroundHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(result);
                        }
                    });
                    break;
                case Heavy:
                    HeavyExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(result);
                        }
                    });
                    break;
                case UI:
                    TaskDispatcher.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(result);
                        }
                    });
                    break;
                // Current calls onSuccess synchronously on the caller's thread, before callSuccess
                // returns.
                case Current:
                    onSuccess(result);
                    break;
            }
        }
    }

    public void callFailure(final int responseCode, final String errMsg) {
        if(mIsCalled.compareAndSet(false, true)) {
            TaskDispatcher.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFailure(responseCode, errMsg);
                }
            });
        }
    }

    protected abstract void onSuccess(Object result);
}
