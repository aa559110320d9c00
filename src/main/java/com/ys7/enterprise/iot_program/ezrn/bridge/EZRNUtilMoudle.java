/*
 * Exposes native Android UI helpers to React Native JavaScript under the name "EZRNUtilMoudle":
 * navigation-bar colour, status-bar visibility (or an orientation switch on two device models),
 * toasts and a picker. getInstance caches one module per ReactApplicationContext, and
 * onCatalystInstanceDestroy drops that entry and detaches the activity listener. The bar and
 * orientation methods post their work to a Handler on the main looper, because @ReactMethod calls
 * arrive off the UI thread. Each posted task reads the current activity when it runs and does
 * nothing if no activity is attached. Toast and picker calls pass their ReadableMap straight to
 * YsmpUi.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.widget.YsmpUi;
import com.ys7.enterprise.core.ui.widget.util.StatusBarUtil;
import com.ys7.enterprise.iot_program.SaasRNModule;
import com.ys7.enterprise.iot_program.utils.RnLandscapeFullScreenAdapter;
import com.ys7.enterprise.privacy.PrivacyMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * The module registers itself as an activity event listener when it is constructed, but both
 * listener callbacks are empty, so activity results and new intents reach it and are ignored.
 */
public class EZRNUtilMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {
    private   final static String TAG = "EZRNUtilMoudle";
    private final Handler mHandler;
    /**
     * Holds one module per React context. The entry is removed in onCatalystInstanceDestroy, so a
     * new context after a bridge reload gets a fresh module rather than one bound to the old
     * context.
     */
    private static final Map<ReactApplicationContext, EZRNUtilMoudle> INSTANCES = new HashMap<>();
    /**
     * Holds the module returned by the latest getInstance call, or null once that module has been
     * destroyed.
     */
    private static EZRNUtilMoudle INSTANCE;
    /**
     * Used only for the two device models that setStatusBarVisible special-cases; it is built from
     * the application object that SaasRNModule holds.
     */
    private final RnLandscapeFullScreenAdapter rnLandscapeFullScreenAdapter;


    private EZRNUtilMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        this.rnLandscapeFullScreenAdapter = new RnLandscapeFullScreenAdapter(SaasRNModule.application);
        // Bound to the main looper so that every posted Runnable runs on the UI thread, where
        // window and bar changes must be made.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /*
    * single instance
    * */
    public  static EZRNUtilMoudle getInstance(ReactApplicationContext reactContext){
        // The static field is overwritten with this context's cached entry on every call, so the
        // null checks below only test whether this context already has a module; a second context
        // gets its own instance.
        INSTANCE  = INSTANCES.get(reactContext);
        if (null == INSTANCE){
            synchronized (EZRNUtilMoudle.class){
                if (null == INSTANCE){
                    INSTANCE = new EZRNUtilMoudle(reactContext);
                    INSTANCES.put(reactContext,INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public String getName() {
        // JavaScript looks up the module by this string.
        return TAG;
    }

    /*
    * set navigation bar color
    * @param colorString color hex string
    * */
    @ReactMethod
    public void setNavigationBarColor(final String colorString){
        // The colour is parsed inside the posted task, so a bad value is only detected later on
        // the UI thread and is never reported back to JavaScript.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = getCurrentActivity();
                if (null != activity){
                    int color;
                    try {
                        // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB"; for example
                        // "#FF0000" gives opaque red 0xFFFF0000. An unparseable string throws
                        // IllegalArgumentException, and the task then returns without changing the
                        // bar.
                        color = Color.parseColor(colorString);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    StatusBarUtil.setNavigationBarColor(activity, color);

                }
            }
        });

    }

    @ReactMethod
    public void setStatusBarVisible(final boolean visible) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                 Activity topActivity = getCurrentActivity();
                if (null != topActivity) {
                    // If the manufacturer matches this value and the model is one of the two
                    // listed below, the adapter switches orientation instead of toggling the
                    // system bars: visible true enters portrait and false enters landscape. Every
                    // other model and maker goes through StatusBarUtil.
                    if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                        String deviceModel = PrivacyMethod.model();
                        if (deviceModel.equalsIgnoreCase("ELS-AN00") || deviceModel.equalsIgnoreCase("EML-AL00")) {
                            if (visible) {

                                rnLandscapeFullScreenAdapter.enterPortrait(topActivity);
                            } else {
                                rnLandscapeFullScreenAdapter.enterLandscape(topActivity);
                            }
                        } else {
                            if (visible) {
                                StatusBarUtil.showSystemBar(topActivity);
                            } else {
                                StatusBarUtil.hideSystemBar(topActivity);
                            }
                        }
                    }else {
                        if (visible) {
                            //去除全屏显示
                            StatusBarUtil.showSystemBar(topActivity);
                        } else {
                            //设置全屏
                            StatusBarUtil.hideSystemBar(topActivity);
                        }
                    }
                }
            }
        });
    }


    /*
    * common toast
    * */
    @ReactMethod
    public void showCommonToast(ReadableMap propMap){
        // The toast is shown against the application context, so it does not depend on an activity
        // being attached.
        YsmpUi.showToast(getReactApplicationContext(),propMap);
    }

    /*
    * spinner spinningDropdown
    * */
    @ReactMethod
    public void showPickerModal(ReadableMap jsonArray, Callback selectCallback){
        // The picker is attached to whichever activity is current at call time, and YsmpUi
        // delivers the chosen value through selectCallback.
        YsmpUi.showPicker(getCurrentActivity(),jsonArray,selectCallback);
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Removes the activity listener first. Then, under the class lock, it drops this context's map
     * entry and clears INSTANCE only if INSTANCE still points here, so a module created for
     * another context stays in place.
     */
    public void onCatalystInstanceDestroy() {
        ReactApplicationContext context = getReactApplicationContext();
        context.removeActivityEventListener(this);
        synchronized (EZRNUtilMoudle.class) {
            INSTANCES.remove(context);
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
    }
}
