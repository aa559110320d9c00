/*
 * Serves the sweeping-robot V3 map manager calls that JavaScript makes under that module name,
 * answering capability and version queries without native work. Photo and small-window playback
 * calls show a not-supported toast. Calls that take a Promise resolve it, so the JS side is not
 * left waiting. One instance serves the whole process, built with the first context passed to
 * getInstance.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.ys7.enterprise.core.util.UIUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EZRNSweepRobotV3Module extends ReactContextBaseJavaModule implements ActivityEventListener {

    private EZRNSweepRobotV3Module(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built module to
     * other threads.
     */
    private static volatile EZRNSweepRobotV3Module instance;

    /**
     * Once the instance exists, later calls get the module built for the first context, whatever
     * context they pass.
     */
    public static EZRNSweepRobotV3Module getInstance(ReactApplicationContext reactContext) {
        if (instance == null) {
            synchronized (EZRNSweepRobotV3Module.class) {
                if (instance == null) {
                    instance = new EZRNSweepRobotV3Module(reactContext);
                }
            }
        }
        return instance;
    }

    @ReactMethod
    public void canSmallWindowPlay(Promise promise) {
        // Always reports small-window playback as available.
        promise.resolve(true);
    }

    @ReactMethod
    public void startFetchPhoto(String data){
        UIUtil.toast("saas暂不支持");
    }
    @ReactMethod
    public void stopFetchPhoto(){
        UIUtil.toast("saas暂不支持");
    }


    @ReactMethod
    public void smallWindowPlay(String deviceSerial, int channelNo, Promise promise) {
        UIUtil.toast("saas暂不支持");
        // Resolved with null after the toast so the JS promise settles.
        promise.resolve(null);
    }

    /**
     * Declared blocking-synchronous, so JS receives the return value directly. The map holds one
     * entry, giving {"roomName":"1.2.0"}.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String nativeFuncVersion(){
        final Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomName", "1.2.0");
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    @ReactMethod
    public void closeSmallWindowPlay() { }


    @ReactMethod
    public void smallWindowPlayOnLarge(int width,Promise promise){
        // The width is ignored and the promise is resolved with null.
        promise.resolve(null);
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @NonNull
    @Override
    public String getName() {
        // Name JavaScript uses for this module; it is not derived from the class name.
        return "YSSweepingRobotV3MapManager";
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }
}
