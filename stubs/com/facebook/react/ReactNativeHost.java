// Stand-in for React Native's com.facebook.react.ReactNativeHost: owns the ReactInstanceManager made from the
// packages of the application.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public class ReactNativeHost {
    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private ReactInstanceManager mReactInstanceManager;

    public ReactNativeHost(Application application, List<ReactPackage> packages) {
        mApplication = application;
        mPackages = packages;
    }

    public Application getApplication() {
        return mApplication;
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = new ReactInstanceManager(mPackages);
        }
        return mReactInstanceManager;
    }

    public boolean hasInstance() {
        return mReactInstanceManager != null;
    }
}
