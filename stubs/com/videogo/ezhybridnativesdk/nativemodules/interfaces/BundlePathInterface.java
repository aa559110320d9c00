// Stand-in for the RN host SDK's BundlePathInterface (where JS bundles are kept).
package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.app.Application;

public interface BundlePathInterface {
    String getBundleLocalPath(Application context);

    String getBundleAssetsPath();
}
