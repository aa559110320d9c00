/*
 * Static entry point for the Wi-Fi device configuration flow. startConfigWifi saves the caller's
 * listener and remembers the configuration SDK's current base URL. It then points the SDK at the
 * open API URL, records the Application and its activity-stack manager, and opens
 * IoTDeviceInitActivity. Screens in the flow can read the listener back, restore the saved URL
 * through resetApiUrl, and close the flow through finishAllActivities, which needs setApplication
 * to have run first.
 */
package com.ys7.enterprise.iot_linking;

import android.app.Application;
import android.content.Context;

import com.ezviz.sdk.configwifi.Config;
import com.ezviz.sdk.configwifi.EZWiFiConfigManager;
import com.ys7.enterprise.iot_linking.data.network.dto.DeviceSerialInfo;
import com.ys7.enterprise.iot_linking.ui.IoTDeviceInitActivity;
import com.ys7.enterprise.tools.LibToolsSDK;

public class EZIoTLinking {

    public static Application application;

    private static IoTLinkActivityStackManager activityStackManager;
    private static IoTConfigWifiListener configWifiListener;
    /**
     * Holds Config.baseUrl as it was before startConfigWifi replaced the API URL; it stays empty
     * until the first start.
     */
    private static String baseUrl = "";

    public static void startConfigWifi(Context context, final IoTConfigWifiListener configWifiListener) {
        EZIoTLinking.configWifiListener = configWifiListener;
        baseUrl = Config.baseUrl;
        EZWiFiConfigManager.setApiUrl("https://openapi.example");
        EZWiFiConfigManager.showLog(LibToolsSDK.getInstance().isDebug());
        // The Application is taken directly or through getApplicationContext, so the static field
        // keeps the application rather than a screen.
        if (context instanceof Application) {
            setApplication((Application) context);
        } else {
            setApplication((Application) context.getApplicationContext());
        }
        IoTDeviceInitActivity.Companion.start(context);
    }

    public static IoTConfigWifiListener getConfigWifiListener() {
        return configWifiListener;
    }

    public static void resetApiUrl() {
        EZWiFiConfigManager.setApiUrl(baseUrl);
    }

    public static void startConfigWifiWithoutListener(Context context) {
        // Passing null makes getConfigWifiListener return null for the rest of the flow.
        startConfigWifi(context, null);
    }

    public static void setApplication(Application application) {
        EZIoTLinking.application = application;
        activityStackManager = IoTLinkActivityStackManager.getInstance(application);
    }

    public static void finishAllActivities() {
        activityStackManager.finishAll();
    }

    public interface IoTConfigWifiListener {
        void onDeviceSerialInfo(DeviceSerialInfo deviceSerialInfo);
    }
}
