// Stand-in for React Native (com.facebook.react.bridge): a read-only string-keyed map passed over the bridge.
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    boolean getBoolean(String name);

    int getInt(String name);

    String getString(String name);

    ReadableNativeArray getArray(String name);

    ReadableType getType(String name);
}
