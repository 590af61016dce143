// Stand-in for React Native: the base of Java modules and view managers; constants are handed to JS once.
package com.facebook.react.bridge;

import java.util.Map;

public abstract class BaseJavaModule implements NativeModule {
    public Map<String, Object> getConstants() {
        return null;
    }
}
