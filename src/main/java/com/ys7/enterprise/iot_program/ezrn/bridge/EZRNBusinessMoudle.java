/*
 * Exposes business actions to React Native under the module name EZRNBusinessMoudle. The actions
 * are opening a mini program on the main thread, opening an RS2 playback screen through ARouter,
 * and a custom-voice entry that only shows a toast. One instance is kept per
 * ReactApplicationContext in a static map. The instance registers itself as an activity event
 * listener when created, and it removes both the listener and its map entry when the Catalyst
 * instance is destroyed.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class EZRNBusinessMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {

    private static final String TAG = EZRNBusinessMoudle.class.getSimpleName();

    public static final int SHARE_TYPE_WEIXIN = 3;//微信分享

    /**
     * Holds whichever instance getInstance last returned; it is reassigned from the map on every
     * call, so it only mirrors the most recent context.
     */
    private static EZRNBusinessMoudle INSTANCE;

    private final Handler mHandler;

    private final EZRNCommonMoudle mEZRNCommonMoudle;

    private static final Map<ReactApplicationContext, EZRNBusinessMoudle> INSTANCES = new HashMap<>();

    public static EZRNBusinessMoudle getInstance(ReactApplicationContext reactContext) {
        // The map lookup runs without the lock, while creation and insertion into the shared map
        // run under the class lock.
        INSTANCE = INSTANCES.get(reactContext);
        if (INSTANCE == null) {
            synchronized (EZRNBusinessMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNBusinessMoudle(reactContext);
                    INSTANCES.put(reactContext, INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    private EZRNBusinessMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        // Bound to the main looper so openMiniProgram can move work from the thread that invokes
        // React methods onto the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mEZRNCommonMoudle = EZRNCommonMoudle.getInstance(reactContext);
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @NonNull
    @NotNull
    @Override
    public String getName() {

        // The simple class name is the module name JavaScript uses, so renaming the class changes
        // the name the JavaScript side must call.
        return TAG;
    }


    @ReactMethod
    public void gotoCustomVoicePageWithParams(String defaultDeviceSerial, int defaultChannelNO,
                                              String defaultUserSerial, String key, Callback callback) {

        ToastUtil.showToast("暂不支持");
    }


    @ReactMethod
    public void openMiniProgram(final ReadableMap readableMap) {
        // Ysmp.navigateTo runs on the main thread and receives the JavaScript map unchanged.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Ysmp.navigateTo(readableMap);
            }
        });
    }

    @ReactMethod
    public void openRS2PlaybackPlayer(String deviceSerial, int cameraNo) {
        // Opens the playback route with the RS2 flag set and the trust, cloud and from-message
        // flags off, passing the camera as CAMERA_NO.
        ARouter.getInstance()
                .build("/video/PlaybackActivity")
                .withString("DEVICE_SERIAL", deviceSerial)
                .withInt("CAMERA_NO", cameraNo)
                .withInt("IS_TRUST", 0)
                .withBoolean("IS_RS2_BS1", true)
                .withBoolean("IS_CLOUD", false)
                .withBoolean("FROM_MESSAGE", false)
                .navigation();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        ReactApplicationContext reactContext = getReactApplicationContext();
        reactContext.removeActivityEventListener(this);
        synchronized (EZRNBusinessMoudle.class) {
            INSTANCES.remove(reactContext);
            // The shared field is cleared only if it still points at this instance, so the
            // instance for another live context is not dropped.
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
    }


}
