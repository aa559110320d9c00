/*
 * React Native module for device-adding screens. The JS-callable methods shown either show a short
 * toast or do nothing. Like the common bridge module, getInstance caches one instance per
 * ReactApplicationContext in a static map. The constructor registers that instance as an activity
 * event listener, and onCatalystInstanceDestroy removes both the map entry and the listener.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.ys7.enterprise.core.util.UIUtil;

import java.util.HashMap;
import java.util.Map;

public class EZRNDeviceAddMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {
    /**
     * Returned by getName, so JavaScript looks this module up under this exact string.
     */
    private static final String TAG = "EZRNDeviceAddMoudle";

    private static final Map<ReactApplicationContext,EZRNDeviceAddMoudle> INSTANCES = new HashMap<>();
    /**
     * Reassigned on every getInstance call, so it holds the module for the most recently looked-up
     * context.
     */
    private static EZRNDeviceAddMoudle INSTANCE;

    private final Handler mHandler;
    private Callback scanQRCodeCallback;

    private EZRNDeviceAddMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public String getName() {
        return TAG;
    }
    /**
     * A repeat call with the same context returns the cached module. A new context gets a new
     * module, which is stored under that context.
     */
    public static EZRNDeviceAddMoudle getInstance(ReactApplicationContext reactContext){
        INSTANCE = INSTANCES.get(reactContext);
        if (INSTANCE == null) {
            synchronized (EZRNDeviceAddMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNDeviceAddMoudle(reactContext);
                    INSTANCES.put(reactContext, INSTANCE);
                }
            }
        }

        return INSTANCE;
    }
    /**
     * 设备离线帮助，暂不支持
     * @param deviceSerial
     * @param hardWarecode
     */
    @ReactMethod
    public void pushDeviceOfflineHelp(String deviceSerial, String hardWarecode) {
        // Shows the toast on the calling bridge thread, unlike showWifiSetting, which posts its
        // toast to the main thread.
        UIUtil.toast("暂不支持");
    }

    /**
     * wifi设置，暂不支持
     * @param deviceSerial
     */
    @ReactMethod
    public void showWifiSetting(final String deviceSerial) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                UIUtil.toast("暂不支持");
            }
        });
    }

    @ReactMethod
    public void addDevices(final String params) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Runs the base teardown first, then unregisters the listener and drops this context's
        // cached entry. The shared static is cleared only if it still refers to this module.
        super.onCatalystInstanceDestroy();
        ReactApplicationContext context = getReactApplicationContext();
        context.removeActivityEventListener(this);
        synchronized (EZRNDeviceAddMoudle.class) {
            INSTANCES.remove(context);
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
    }
}
