// Stand-in for React Native's com.facebook.react.bridge.ReadableType (value kinds of a bridge map/array).
package com.facebook.react.bridge;

public enum ReadableType {
    Null, Boolean, Number, String, Map, Array
}
