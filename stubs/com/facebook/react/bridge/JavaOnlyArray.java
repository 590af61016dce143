// Stand-in for React Native: WritableArray kept as a Java list.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class JavaOnlyArray implements WritableArray {
    private final List<Object> values = new ArrayList<>();

    /**
     * Only maps can be pushed, unlike React Native's JavaOnlyArray.
     */
    @Override
    public void pushMap(ReadableMap map) {
        values.add(map);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> result = new ArrayList<>();
        for (Object value : values) {
            result.add(JavaOnlyMap.toJava(value));
        }
        return result;
    }

    @Override
    public String toString() {
        return toArrayList().toString();
    }
}
