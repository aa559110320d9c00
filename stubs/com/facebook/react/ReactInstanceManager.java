// Stand-in for React Native's com.facebook.react.ReactInstanceManager. No JS engine: it holds the packages and
// the ReactApplicationContext that their modules and view managers are created with.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.devsupport.DevSupportManagerImpl;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final List<ReactPackage> mPackages = new ArrayList<>();
    private final DevSupportManager mDevSupportManager = new DevSupportManagerImpl();
    private final List<NativeModule> mNativeModules = new ArrayList<>();
    private final List<ViewManager> mViewManagers = new ArrayList<>();
    private ReactApplicationContext mCurrentReactContext;

    public ReactInstanceManager(List<ReactPackage> packages) {
        mPackages.addAll(packages);
    }

    public List<ReactPackage> getPackages() {
        return mPackages;
    }

    /**
     * Creates the context once (what loading the JS bundle does in React Native), with the native modules and
     * view managers of every package.
     */
    public ReactContext createReactContext(Context context) {
        if (mCurrentReactContext == null) {
            mCurrentReactContext = new ReactApplicationContext(context);
            for (ReactPackage reactPackage : mPackages) {
                mNativeModules.addAll(reactPackage.createNativeModules(mCurrentReactContext));
                mViewManagers.addAll(reactPackage.createViewManagers(mCurrentReactContext));
            }
        }
        return mCurrentReactContext;
    }

    public List<NativeModule> getNativeModules() {
        return mNativeModules;
    }

    public List<ViewManager> getViewManagers() {
        return mViewManagers;
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public DevSupportManager getDevSupportManager() {
        return mDevSupportManager;
    }
}
