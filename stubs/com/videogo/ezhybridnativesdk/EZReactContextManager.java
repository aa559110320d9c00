// Stand-in for the RN host SDK's EZReactContextManager: keeps the application, the packages, the common
// parameters and the host modules, and the ReactNativeHost made from them.
package com.videogo.ezhybridnativesdk;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.LogModuleInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.NotificationModuleInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UIControllerModuleInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UtilModuleInterface;
import com.videogo.ysmp.api.MpPubParams;

import java.util.ArrayList;
import java.util.List;

public class EZReactContextManager {
    private static Application sApplication;
    private static BundlePathInterface sBundlePath;
    private static MpPubParams sPubParams;
    private static final List<ReactPackage> sPackages = new ArrayList<>();
    private static ReactNativeHost sReactNativeHost;
    private static LogModuleInterface sLogModule;
    private static UtilModuleInterface sUtilModule;
    private static NotificationModuleInterface sNotificationModule;
    private static UIControllerModuleInterface sUIControllerModule;

    public static void init(Application application, BundlePathInterface bundlePath, List<ReactPackage> packages,
                            MpPubParams pubParams) {
        initParamsOnly(application, false, bundlePath, packages, pubParams);
    }

    public static void initParamsOnly(Application application, boolean debug, BundlePathInterface bundlePath,
                                      List<ReactPackage> packages, MpPubParams pubParams) {
        sApplication = application;
        sBundlePath = bundlePath;
        sPubParams = pubParams;
        sPackages.clear();
        sPackages.addAll(packages);
        sReactNativeHost = null;
    }

    public static synchronized ReactNativeHost getReactNativeHost() {
        if (sReactNativeHost == null) {
            List<ReactPackage> packages = new ArrayList<>(sPackages);
            // the mini-program SDK's own modules, beside the app's packages
            packages.add(new com.videogo.ysmp.core.YsmpReactPackage());
            sReactNativeHost = new ReactNativeHost(sApplication, packages);
        }
        return sReactNativeHost;
    }

    public static MpPubParams getPubParams() {
        return sPubParams;
    }

    public static BundlePathInterface getBundlePath() {
        return sBundlePath;
    }

    public static void setLogModule(LogModuleInterface logModule) {
        sLogModule = logModule;
    }

    public static void setUtilModule(UtilModuleInterface utilModule) {
        sUtilModule = utilModule;
    }

    public static void setNotificationModuleInterface(NotificationModuleInterface notificationModule) {
        sNotificationModule = notificationModule;
    }

    public static void setUIControllerModule(UIControllerModuleInterface uiControllerModule) {
        sUIControllerModule = uiControllerModule;
    }

    public static UtilModuleInterface getUtilModule() {
        return sUtilModule;
    }

    public static UIControllerModuleInterface getUIControllerModule() {
        return sUIControllerModule;
    }
}
