/*
 * Lets JavaScript open the native network-reconfiguration screen for a device and later receive
 * the chosen SSID. getDeviceReNet resolves a route path to an activity class, starts that activity
 * for a result and keeps the JS callback. Other native code then calls configNetCallback with the
 * SSID, which sends {"ssid": ...} once and clears the stored callback. Modules are cached per
 * ReactApplicationContext and leave the cache when their Catalyst instance is destroyed.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EZRNDeviceReNetModel extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Class simple name, which getName returns as the JS module name.
     */
    private static final String TAG = EZRNDeviceReNetModel.class.getSimpleName();
    private static final Map<ReactApplicationContext, EZRNDeviceReNetModel> INSTANCES = new HashMap<>();

    public EZRNDeviceReNetModel(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    private static EZRNDeviceReNetModel INSTANCE;

    /**
     * The lookup runs outside the lock and creation runs under the class lock. INSTANCE is
     * overwritten by every call, which is why teardown clears it only when it still points at the
     * module being destroyed.
     */
    public static EZRNDeviceReNetModel getInstance(ReactApplicationContext reactContext) {
        INSTANCE = INSTANCES.get(reactContext);
        if (INSTANCE == null) {
            synchronized (EZRNDeviceReNetModel.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNDeviceReNetModel(reactContext);
                    INSTANCES.put(reactContext, INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Holds at most one pending JS callback; a new getDeviceReNet call replaces any earlier one
     * that has not yet been answered.
     */
    private Callback configNetCallback;

    @ReactMethod
    public void getDeviceReNet(String deviceSerial, String deviceCategory, Callback completion) {
        // With no current activity, nothing is started and the callback is neither stored nor
        // invoked.
        Activity activity = getCurrentActivity();
        if (null == activity) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/linking/SweeperSetNetworkActivity");
        // Fills in the postcard's destination from the route table, so the class can be used in a
        // plain Intent started for a result.
        LogisticsCenter.completion(postcard);
        Class<?> clazz = postcard.getDestination();
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("DEVICE_SERIAL", deviceSerial);
        intent.putExtra("SELECT_WIFI_TYPE", true);
        activity.startActivityForResult(intent, 2);
        this.configNetCallback = completion;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Does nothing when no request is pending, so an SSID reported without a prior getDeviceReNet
     * call is dropped.
     */
    public void configNetCallback(String ssid){
        if (configNetCallback == null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ssid", ssid);
            // Cleared after the call because a React Native callback may be invoked only once; a
            // second report for the same request is ignored.
            configNetCallback.invoke(jsonObject.toString());
            configNetCallback = null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        ReactApplicationContext context = getReactApplicationContext();
        synchronized (EZRNDeviceReNetModel.class) {
            // Removes this context's entry, so a later getInstance for a new context builds a
            // fresh module.
            INSTANCES.remove(context);
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
    }
}
