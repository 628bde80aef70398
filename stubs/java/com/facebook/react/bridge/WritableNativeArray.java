// Stand-in for React Native (com.facebook.react.bridge): a writable bridge array backed by a plain Java list.
package com.facebook.react.bridge;

public class WritableNativeArray extends ReadableNativeArray {
    public void pushMap(ReadableMap map) {
        values.add(map);
    }
}
