// Stand-in for the RN host SDK's DownloadImageCallback.
package com.videogo.ezhybridnativesdk.nativemodules.callback;

public interface DownloadImageCallback {
    void onResult(boolean success, String path);
}
