// Stand-in for React Native (com.facebook.react): the application that owns the React Native host.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
