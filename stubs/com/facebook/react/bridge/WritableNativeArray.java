// Stand-in for React Native's com.facebook.react.bridge.WritableNativeArray: a Java list instead of JNI storage.
package com.facebook.react.bridge;

public class WritableNativeArray extends JavaOnlyArray {
    public WritableNativeArray() {
    }
}
