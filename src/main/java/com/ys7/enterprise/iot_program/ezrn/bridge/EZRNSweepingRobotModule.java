/*
 * Serves the sweeping-robot V2 map manager calls that JavaScript makes under that module name.
 * Most calls log their arguments through LogUtils and show a not-supported toast.
 * sweepRobotMapRebuild only logs, and onSelectedRegionCallBack invokes the given callback at once
 * with no arguments. A single instance serves the process, built with the first context passed to
 * getInstance.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.tools.LogUtils;

@SuppressWarnings({"unused"})
public class EZRNSweepingRobotModule extends ReactContextBaseJavaModule implements ActivityEventListener {
    // Used only as the log tag; getName returns a different string as the JS module name.
    private static final String TAG = "EZRNRobotModule";

    public EZRNSweepingRobotModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    // Volatile for the double-checked creation in getInstance.
    private static volatile EZRNSweepingRobotModule INSTANCE;

    // Once the instance exists, the context passed by later calls is ignored.
    public static EZRNSweepingRobotModule getInstance(ReactApplicationContext reactContext){
        if(EZRNSweepingRobotModule.INSTANCE == null){
            synchronized (EZRNSweepingRobotModule.class){
                if(EZRNSweepingRobotModule.INSTANCE == null){
                    EZRNSweepingRobotModule.INSTANCE = new EZRNSweepingRobotModule(reactContext);
                }
            }
        }
        return EZRNSweepingRobotModule.INSTANCE;
    }

    @ReactMethod
    public void touchRegionForbiddenAction() {
        LogUtils.log(TAG, "[touchRegionForbiddenAction]:");
        ToastUtils.toast("saas暂不支持");
    }

    @ReactMethod
    public void touchLineForbiddenAction() {
        LogUtils.log(TAG, "[touchLineForbiddenAction]:");
        ToastUtils.toast("saas暂不支持");
    }

    @ReactMethod
    public void updateSweepingStatus(int status) {
        LogUtils.log(TAG, "[updateSweepingStatus]:" + status);
        ToastUtils.toast("saas暂不支持");
    }

    @ReactMethod
    public void setUserConfigResult(int requestType, boolean result, ReadableMap data) {
        ToastUtils.toast("saas暂不支持");
    }

    @ReactMethod
    public void updateRenameStatus(int savechanges, int changecount, String regions) {
        // Prints savechanges, changecount and regions under the labels regionId, success and name,
        // in that order.
        LogUtils.log(TAG, "updateRenameStatus(). regionId = [" + savechanges + "], success = [" + changecount + "], name = [" + regions + "]");
        ToastUtils.toast("saas暂不支持");
    }

    @ReactMethod
    public void sweepRobotMapRebuild() {
        // Only logs; unlike the other calls, no toast is shown.
        LogUtils.log(TAG, "sweepRobotMapRebuild()");
    }

    @ReactMethod
    public void ptzControl(String deviceSerial, int channelNo, String controlCode, boolean bStop, Callback callback){
        ToastUtils.toast("saas暂不支持");
    }

    @ReactMethod
    public void cleanSweepRobot(String data) {
        LogUtils.log(TAG, "sweepRobotCleanMap(). typeStr " + data);
        // A null data string throws here, after the log line and before the toast.
        data.split(",");
        ToastUtils.toast("saas暂不支持");
    }

    @ReactMethod
    public void onSelectedRegionCallBack(final Callback selectedRegionCallback) {
        LogUtils.log(TAG, "setOnSelectedRegionCallback");
        // Answers at once with no arguments; since a JS callback may be invoked only once, each
        // call answers only its own callback.
        selectedRegionCallback.invoke();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @NonNull
    @Override
    public String getName() {
        // JS module name, which differs from TAG.
        return "YSSweepingRobotV2MapManager";
    }

}
