// Stand-in for React Native's com.facebook.react.devsupport.DevSupportManagerImpl: developer support is off.
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.DevSupportManager;

public class DevSupportManagerImpl implements DevSupportManager {
    @Override
    public void showDevOptionsDialog() {
    }

    @Override
    public boolean getDevSupportEnabled() {
        return false;
    }
}
