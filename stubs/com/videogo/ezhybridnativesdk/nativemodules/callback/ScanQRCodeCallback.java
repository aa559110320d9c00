// Stand-in for the RN host SDK's ScanQRCodeCallback.
package com.videogo.ezhybridnativesdk.nativemodules.callback;

public interface ScanQRCodeCallback {
    void onResult(String result);
}
