// Stand-in for React Native (com.facebook.react.bridge): the result handle of an asynchronous native method.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);
}
