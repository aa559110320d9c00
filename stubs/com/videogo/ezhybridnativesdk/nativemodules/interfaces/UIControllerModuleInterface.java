// Stand-in for the RN host SDK's UIControllerModuleInterface.
package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.app.Activity;

public interface UIControllerModuleInterface {
    void setShouldAutorotate(String address, Boolean autorotate, Activity activity);

    String getLastColorMode();

    String getAppTheme();

    String getAppThemeValueMap();

    void nativeRouterHandler(Activity activity, String page, String fromBiz);
}
