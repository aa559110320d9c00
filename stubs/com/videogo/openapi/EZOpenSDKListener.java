// Stand-in for the vendor open-platform SDK's callback holder (com.videogo.openapi.EZOpenSDKListener).
package com.videogo.openapi;

public class EZOpenSDKListener {

    /** Progress reports of EZOpenSDK.startConfigWifi: the device serial and the step reached. */
    public abstract static class EZStartConfigWifiCallback {
        public abstract void onStartConfigWifiCallback(String deviceSerial, EZConstants.EZWifiConfigStatus status);
    }
}
