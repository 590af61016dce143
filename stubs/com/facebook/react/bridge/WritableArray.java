// Stand-in for React Native: an array that native code fills for JS.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface WritableArray {
    void pushMap(ReadableMap map);

    ArrayList<Object> toArrayList();
}
