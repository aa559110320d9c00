// Stand-in for React Native's com.facebook.react.bridge.Promise (a JS promise handed to a native method).
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
