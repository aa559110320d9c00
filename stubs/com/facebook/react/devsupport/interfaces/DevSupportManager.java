// Stand-in for React Native's com.facebook.react.devsupport.interfaces.DevSupportManager (developer menu).
package com.facebook.react.devsupport.interfaces;

public interface DevSupportManager {
    void showDevOptionsDialog();

    boolean getDevSupportEnabled();
}
