/*
 * Reacts to the local device-added broadcast. For qualifying devices it requests a cloud-storage
 * trial and then opens the next setup screen. onReceive does not run this logic directly: it
 * builds an AspectJ join point, packs its arguments into MainTabActivity$12$AjcClosure1 and hands
 * that to HookCrash.aroundOnReceive. The closure's run method is the only shown path into
 * onReceive_aroundBody0. joinPointStaticPart is filled by the static initializer, so it is set
 * before any onReceive call.
 */
package com.ys7.enterprise.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.hook.HookCrash;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.response.app.DeviceSimple;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainTabActivity$12 extends BroadcastReceiver {
    final MainTabActivity this$0;


    MainTabActivity$12(MainTabActivity instance) {
        super();
        this.this$0 = instance;
    }

    /**
     * The checks run in a fixed order. A wrong action, a sub-device or a gateway-capable device
     * returns before any request or navigation. The trial request comes next. After that, web-side
     * adds stop before navigation.
     */
    static final void onReceive_aroundBody0(MainTabActivity$12 instance, Context context, Intent intent, JoinPoint joinPoint) {
    
        LG.e("onReceive===" + intent.getAction());
        if (!TextUtils.equals(intent.getAction(), "com.ys7.enterprise.core.DEVICE_ADDED")) {
            return;
        }
        // The sender must supply DEVICE_SIMPLE for every device that passes the sub-device and
        // gateway checks, because later steps read its type, serial and verify code.
        DeviceSimple deviceSimple = (DeviceSimple) intent.getParcelableExtra("DEVICE_SIMPLE");
        boolean isSubDevice = intent.getBooleanExtra("IS_SUB_DEVICE", false);
        if (isSubDevice) {
            return;
        }
        boolean isNVR = intent.getBooleanExtra("IS_NVR", false);
        boolean isCSC = intent.getBooleanExtra("IS_SUPPORT_GATEWAY", false);
        if (isCSC) {
            return;
        }
        // The trial is requested only for types with the CS- prefix that are not NVRs. For
        // example, an NVR whose type starts with CS- skips the trial but still reaches the camera
        // chooser below. The callback gets the activity through instance.
        if (deviceSimple.getDeviceType() != null
            && deviceSimple.getDeviceType().startsWith("CS-") && !isNVR) {
            DeviceApi.cloudStorageTrial(deviceSimple.getDeviceSerial(), 1, new MainTabActivity$12$1(instance));
        }


        // An APP_ID of "-1" marks a device added by scanning on the web side. The trial request
        // above has already been sent at this point; only the native screen change is skipped.
        if ("-1".equals(intent.getStringExtra("APP_ID"))) {
            LG.e("onReceive=== web端扫码添加设备，原生不做跳转");
            return;
        }
        // NVRs open the camera chooser in add mode with their serial. Every other device opens the
        // add-success screen with its serial, verify code and type.
        if (isNVR) {
            ARouter.getInstance().build("/setting/ChooseCameraActivity").withString("DEVICE_SERIAL", deviceSimple.getDeviceSerial()).withBoolean("CAMERA_CHOOSE_MODE_ADD", true).withBoolean("DEVICE_ADD", true).navigation();
        } else {
            ARouter.getInstance().build("/linking/DeviceAddSucceedActivity").withString("DEVICE_SERIAL", deviceSimple.getDeviceSerial()).withString("DEVICE_VERIFY_CODE", deviceSimple.getDeviceVerifyCode()).withString("DEVICE_TYPE", deviceSimple.getDeviceType()).navigation();
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The args array must keep the order that MainTabActivity$12$AjcClosure1.run casts:
        // receiver, context, intent, join point.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, context, intent);
        HookCrash crash = HookCrash.getInstance();
        Object[] args = new Object[] {this, context, intent, joinPoint};
        crash.aroundOnReceive(new MainTabActivity$12$AjcClosure1(args).linkClosureAndJoinPoint(69648));

    }

    static {
        // Runs at class load, so the static join point part exists before onReceive first calls
        // Factory.makeJP.
        initJoinPoints();

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MainTabActivity.java", MainTabActivity$12.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.ys7.enterprise.ui.MainTabActivity$12", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 746);

    }


    private static JoinPoint.StaticPart joinPointStaticPart;

}
