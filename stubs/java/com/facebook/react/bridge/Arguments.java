// Stand-in for React Native (com.facebook.react.bridge): factory for bridge maps.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }
}
