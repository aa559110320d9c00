// Stand-in for the RN host SDK's UtilModuleInterface (host utilities the JS side calls).
package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.app.Activity;
import android.content.Intent;

import com.videogo.ezhybridnativesdk.nativemodules.callback.DownloadImageCallback;
import com.videogo.ezhybridnativesdk.nativemodules.callback.ScanQRCodeCallback;

public interface UtilModuleInterface {
    void openH5(String url);

    void downloadImage(String url, Activity activity, DownloadImageCallback callback);

    int scanQRCode(Activity activity);

    void scanQRCodeResultHandler(Activity activity, int requestCode, int resultCode, Intent intent,
                                 ScanQRCodeCallback callback);
}
