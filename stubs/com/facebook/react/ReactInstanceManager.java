// Stand-in for React Native: the instance that makes the React context, gets each package's modules and view
// managers once, and serves the JS side's calls: module methods by name and views with their props.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.JavaMethodWrapper;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {
    private final ReactApplicationContext reactContext;
    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    private final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();
    private final Map<String, String> eventRegistrationNames = new HashMap<>();

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        // The context is made at once here. In React Native it is made in the background, and
        // getCurrentReactContext gives null until then.
        reactContext = new ReactApplicationContext(application);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                register(nativeModules, module.getName(), module);
            }
            for (ViewManager manager : reactPackage.createViewManagers(reactContext)) {
                register(viewManagers, manager.getName(), manager);
                Map<String, Object> events = manager.getExportedCustomDirectEventTypeConstants();
                if (events != null) {
                    events.forEach((name, value) -> eventRegistrationNames.put(name, (String) ((Map<?, ?>) value).get("registrationName")));
                }
            }
        }
    }

    private static <T> void register(Map<String, T> registry, String name, T item) {
        // Unlike React Native, there is no canOverrideExistingModule check, so any duplicate name
        // throws.
        if (registry.put(name, item) != null) {
            throw new IllegalStateException("Native module " + item.getClass().getSimpleName()
                    + " tried to override another module named " + name);
        }
    }

    public ReactApplicationContext getCurrentReactContext() {
        return reactContext;
    }

    public NativeModule getNativeModule(String name) {
        return nativeModules.get(name);
    }

    public ViewManager getViewManager(String name) {
        return viewManagers.get(name);
    }

    /** The JS prop that a view's native event reaches, or null when no manager exports it. */
    public String getEventRegistrationName(String eventName) {
        return eventRegistrationNames.get(eventName);
    }

    /** A JS call of NativeModules.module.method(args...). */
    public void invokeNativeMethod(String module, String method, List<?> args) throws Throwable {
        NativeModule nativeModule = nativeModules.get(module);
        if (nativeModule == null) {
            throw new IllegalArgumentException("No native module named " + module);
        }
        JavaMethodWrapper.invoke(nativeModule, method, args);
    }

    /** A JS view: made by the named manager with the tag as its id, its props set, shown in the current activity. */
    @SuppressWarnings("unchecked")
    public View createView(String manager, int tag, Map<String, ?> props) throws Throwable {
        ViewManager viewManager = viewManagers.get(manager);
        if (viewManager == null) {
            throw new IllegalArgumentException("No view manager named " + manager);
        }
        Activity activity = reactContext.getCurrentActivity();
        View view = viewManager.createView(tag, new ThemedReactContext(reactContext, activity));
        viewManager.updateProperties(view, props);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        return view;
    }

    public void onHostResume(Activity activity) {
        reactContext.onHostResume(activity);
    }

    public void onHostPause() {
        reactContext.onHostPause();
    }

    public void onHostDestroy() {
        reactContext.onHostDestroy();
    }
}
