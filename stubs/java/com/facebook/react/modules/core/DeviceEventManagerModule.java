// Stand-in for React Native (com.facebook.react.modules.core): the JavaScript event emitter
// interface; ReactContext.getJSModule supplies the implementation.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
