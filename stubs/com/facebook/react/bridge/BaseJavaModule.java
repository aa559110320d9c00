// Stand-in for React Native's com.facebook.react.bridge.BaseJavaModule.
package com.facebook.react.bridge;

public abstract class BaseJavaModule implements NativeModule {
    /** Called when the module's instance is torn down; nothing tears one down in this stand-in. */
    public void onCatalystInstanceDestroy() {
    }
}
