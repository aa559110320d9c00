// Stand-in for React Native's com.facebook.react.bridge.JavaScriptModule (an interface implemented in JS).
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
