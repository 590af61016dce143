// Stand-in for React Native: a context that knows the host activity, its lifecycle listeners and the JS side.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    /** What the application context and the themed contexts made from it share. */
    private static final class Instance {
        private WeakReference<Activity> currentActivity = new WeakReference<>(null);
        private final List<LifecycleEventListener> listeners = new CopyOnWriteArrayList<>();
        private volatile InvocationHandler javaScript;
    }

    private final Instance instance;

    ReactContext(Context base) {
        super(base);
        this.instance = new Instance();
    }

    /** A context on base that shares the instance of the given one. */
    protected ReactContext(Context base, ReactContext sharing) {
        super(base);
        this.instance = sharing.instance;
    }

    /** The JS side: calls on JS modules reach this handler. Until one is attached, they are dropped. */
    public void setJavaScriptHandler(InvocationHandler javaScript) {
        instance.javaScript = javaScript;
    }

    public boolean hasActiveCatalystInstance() {
        return instance.javaScript != null;
    }

    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            InvocationHandler javaScript = instance.javaScript;
            return javaScript == null ? null : javaScript.invoke(proxy, method, args);
        });
    }

    public Activity getCurrentActivity() {
        return instance.currentActivity.get();
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        // A listener added while the host is resumed is not told so here; React Native's context
        // calls its onHostResume at once.
        instance.listeners.add(listener);
    }

    public void onHostResume(Activity activity) {
        instance.currentActivity = new WeakReference<>(activity);
        for (LifecycleEventListener listener : instance.listeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        for (LifecycleEventListener listener : instance.listeners) {
            listener.onHostPause();
        }
    }

    public void onHostDestroy() {
        for (LifecycleEventListener listener : instance.listeners) {
            listener.onHostDestroy();
        }
        instance.currentActivity = new WeakReference<>(null);
    }
}
