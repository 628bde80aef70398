// Stand-in for React Native (com.facebook.react.bridge): a bridge array backed by a plain Java list (no JNI).
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class ReadableNativeArray {
    protected final List<Object> values = new ArrayList<>();

    public int size() {
        return values.size();
    }

    public ReadableNativeMap getMap(int index) {
        return (ReadableNativeMap) values.get(index);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
