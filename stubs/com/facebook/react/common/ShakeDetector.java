// Stand-in for React Native's com.facebook.react.common.ShakeDetector (dev-menu shake gesture; no sensor here).
package com.facebook.react.common;

public class ShakeDetector {
    public interface ShakeListener {
        void onShake();
    }
}
