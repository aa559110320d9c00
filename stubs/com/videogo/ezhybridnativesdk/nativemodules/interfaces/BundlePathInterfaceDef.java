// Stand-in for the RN host SDK's default BundlePathInterface.
package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.app.Application;

public class BundlePathInterfaceDef implements BundlePathInterface {
    @Override
    public String getBundleLocalPath(Application context) {
        return context.getFilesDir().getAbsolutePath() + "/bundle";
    }

    @Override
    public String getBundleAssetsPath() {
        return "assets://bundle";
    }
}
