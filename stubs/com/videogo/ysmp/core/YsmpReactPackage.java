// Stand-in for the mini-program SDK's own React package: the native modules the SDK registers in the mini-program
// page's React host beside the app's packages (its Bluetooth module).
package com.videogo.ysmp.core;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.videogo.ysmp.core.module.YsmpBleModule;

import java.util.ArrayList;
import java.util.List;

public class YsmpReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> nativeModules = new ArrayList<>();
        nativeModules.add(new YsmpBleModule(reactContext));
        return nativeModules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }
}
