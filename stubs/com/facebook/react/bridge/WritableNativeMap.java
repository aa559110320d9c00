// Stand-in for React Native's com.facebook.react.bridge.WritableNativeMap: no native (JNI) storage here,
// the values live in the Java map of JavaOnlyMap.
package com.facebook.react.bridge;

public class WritableNativeMap extends JavaOnlyMap {
    public WritableNativeMap() {
    }
}
