package com.ys7.enterprise.iot_program.ezrn;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.ys7.enterprise.iot_program.SaasRNModule;

/**
 * RN 页面管理：打开指定业务（biz）的指定入口（entry）
 */
public class EzvizRNManager extends ReactContextBaseJavaModule {

    private static EzvizRNManager sInstance;

    private EzvizRNManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    public static synchronized EzvizRNManager getInstance(ReactApplicationContext reactContext) {
        if (sInstance == null || sInstance.getReactApplicationContext() != reactContext) {
            sInstance = new EzvizRNManager(reactContext);
        }
        return sInstance;
    }

    /**
     * 已创建的实例（RN 环境未创建时为 null）
     */
    public static EzvizRNManager getEzvizRNManager() {
        return sInstance;
    }

    @NonNull
    @Override
    public String getName() {
        return "EzvizRNManager";
    }

    /**
     * 打开 RN 页面，params 作为页面参数
     */
    @ReactMethod
    public void startReactNative(String biz, String entry, ReadableMap params) {
        SaasRNModule.startReactActivity(biz, entry, params == null ? null : Arguments.toBundle(params));
    }
}
