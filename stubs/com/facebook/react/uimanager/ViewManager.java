// Stand-in for React Native: makes one kind of view, sets its @ReactProp props and names its events.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.JavaMethodWrapper;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View> extends BaseJavaModule {

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** Native event name to {"registrationName": JS prop name}. */
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    public T createView(int tag, ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        view.setId(tag);
        return view;
    }

    /** Sets each prop in props through the @ReactProp method of its name. */
    public void updateProperties(T view, Map<String, ?> props) throws Throwable {
        for (Method method : getClass().getMethods()) {
            ReactProp prop = method.getAnnotation(ReactProp.class);
            if (prop != null && props.containsKey(prop.name())) {
                try {
                    method.invoke(this, view, JavaMethodWrapper.toJava(props.get(prop.name()), method.getParameterTypes()[1]));
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
    }
}
