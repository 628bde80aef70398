// Stand-in for React Native (com.facebook.react.bridge): the type of a value in a bridge map or array.
package com.facebook.react.bridge;

public enum ReadableType {
    Null, Boolean, Number, String, Map, Array;

    static ReadableType of(Object value) {
        if (value == null) return Null;
        if (value instanceof java.lang.Boolean) return Boolean;
        if (value instanceof java.lang.Number) return Number;
        if (value instanceof ReadableNativeMap) return Map;
        if (value instanceof ReadableNativeArray) return Array;
        return String;
    }
}
