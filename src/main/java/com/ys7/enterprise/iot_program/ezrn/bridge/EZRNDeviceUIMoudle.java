/*
 * Native UI entry points for JavaScript device screens. Several calls only show a not-supported
 * toast. showFeatureCard and pushNewInstructionsVC hand off to navigators, and openDeviceSetting
 * picks a React business screen from the stored device's category. Modules are cached per
 * ReactApplicationContext, register as activity listeners in the constructor, and unregister and
 * leave the cache in onCatalystInstanceDestroy.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.iot_program.SaasRNModule;
import com.ys7.enterprise.iot_program.data.repository.DeviceRepository;
import com.ys7.enterprise.iot_program.ezrn.EZReactBizActivity;
import com.ys7.enterprise.iot_program.ezrn.navigator.RNDeviceNavigator;
import com.ys7.enterprise.iot_program.models.DeviceModel;
import com.ys7.enterprise.iot_program.models.YSDeviceCategory;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class EZRNDeviceUIMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {
    /**
     * Returned by getName as the module name JavaScript uses.
     */
    private static final String TAG = "EZRNDeviceUIMoudle";
    private static final Map<ReactApplicationContext, EZRNDeviceUIMoudle> INSTANCES = new HashMap<>();

    /**
     * Main-looper handler, used by pushAlarmToneSetting to show its toast on the UI thread.
     */
    private final Handler mHandler;

    /**
     * Overwritten by each getInstance call; teardown resets it only when it still refers to the
     * module being destroyed.
     */
    private static EZRNDeviceUIMoudle INSTANCE;

    /**
     * Reached only through getInstance; the listener registered here is removed in
     * onCatalystInstanceDestroy.
     */
    private EZRNDeviceUIMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static EZRNDeviceUIMoudle getInstance(ReactApplicationContext reactContext) {
        INSTANCE = INSTANCES.get(reactContext);
        if (INSTANCE == null) {
            synchronized (EZRNDeviceUIMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNDeviceUIMoudle(reactContext);
                    INSTANCES.put(reactContext, INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @NotNull
    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    /**
     * 设备升级
     */
    @ReactMethod
    public void openDeviceUpgrade(String deviceSerial) {
        // A null or empty serial returns silently, and any other serial gets the not-supported
        // toast.
        if (TextUtils.isEmpty(deviceSerial)) {
            return;
        }
        ToastUtils.toast("暂不支持");
    }

    /**
     * 更多设置入口
     */
    @ReactMethod
    public void openMoreSetting(String subDeviceSerial, int channelId) {
        // Both arguments are ignored, and every call shows the not-supported toast.
        ToastUtils.toast("暂不支持");
    }

    /**
     * 显示优享包说明
     */
    @ReactMethod
    public void showFeatureCard(String deviceSerial){
        // For an unknown serial the model is null, and the current activity may also be null; both
        // go to the navigator as they are.
        DeviceModel deviceModel = DeviceRepository.getDevice(deviceSerial);
        RNDeviceNavigator.openFeatureCard(getCurrentActivity(), deviceModel, 1);
    }

    /**
     * 报警推送提醒设置界面
     */
    @ReactMethod
    public void pushAlarmToneSetting(String deviceSerial) {
        // Unlike the other toast-only methods here, this toast is posted to the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.toast("暂不支持");
            }
        });
    }

    /**
     * 提醒设置
     */
    @ReactMethod
    public void showReminderSetting(String deviceSerial){
        ToastUtils.toast("暂不支持");
    }

    /**
     * 打开说明页面，地址先做URL解码，失败时用原地址
     */
    @ReactMethod
    public void pushNewInstructionsVC(String url){
        // URLDecoder turns "%20" and "+" into spaces, so "a%20b+c" navigates to "a b c". A
        // malformed escape such as "%zz" throws, and the catch navigates to the untouched url
        // instead.
        try{
            String decode = URLDecoder.decode(url, "UTF-8");
            SaasRNModule.getRnNavigator().navigateTo(decode);
        }catch (Exception itEx){
            itEx.printStackTrace();
            SaasRNModule.getRnNavigator().navigateTo(url);
        }
    }

    /**
     * 更新列表
     */
    @ReactMethod
    public void reloadGroupArrayByGroupIds(String ids){
        ToastUtils.toast("暂不支持");
    }

    /**
     * 打开设备设置页面
     */
    @ReactMethod
    public void openDeviceSetting(String deviceSerial, String resourceId, String channelId){
        // Returns silently for an empty serial or when there is no current activity.
        if(TextUtils.isEmpty(deviceSerial)){
            return;
        }
        Context _thisActivity = getCurrentActivity();
        if(_thisActivity == null){
            return;
        }
        // category stays null when no device is stored, so an unknown serial skips the first three
        // checks and reaches the last branch.
        DeviceModel model = DeviceRepository.getDevice(deviceSerial);
        YSDeviceCategory category=null;
        if(model!=null){
            category= YSDeviceCategory.fromCategory(model.deviceCategory);
        }
        // Car DVR devices return with no screen and no toast.
        if(category== YSDeviceCategory.CarDvr){
            return;
        }
        if (category == YSDeviceCategory.Wristband) {
            // Wristband and infrared devices open EZReactBizActivity with biz, entry and subSerial
            // extras that select the React screen, and NEW_TASK is added to the intent.
            Intent intent = new Intent(_thisActivity, EZReactBizActivity.class);
            intent.putExtra("biz", "DeviceSportsWristband");
            intent.putExtra("entry", "Setting");
            intent.putExtra("subSerial", deviceSerial);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _thisActivity.startActivity(intent);
        } else if (category == YSDeviceCategory.Infrared) {
            Intent intent = new Intent(_thisActivity, EZReactBizActivity.class);
            intent.putExtra("biz", "DeviceBlinkIrTransponder");
            intent.putExtra("entry", "detail");
            intent.putExtra("subSerial", deviceSerial);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _thisActivity.startActivity(intent);
        } else {
            // Other categories only check again that the device exists. For an unknown serial this
            // second lookup is also null, and the device-not-found toast is shown.
            DeviceModel device = DeviceRepository.getDevice(deviceSerial);
            if(device==null){
                ToastUtils.toast("设备不存在");
                return;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        ReactApplicationContext context = getReactApplicationContext();
        // Undoes the constructor's registration before the module is removed from the cache.
        context.removeActivityEventListener(this);
        synchronized (EZRNDeviceUIMoudle.class) {
            INSTANCES.remove(context);
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
    }
}
