/*
 * Hosts a React Native page on top of EZReactActivity and passes account and environment values to
 * it as launch-intent extras before the base class starts. It tells the JavaScript side when the
 * view appears or disappears by emitting events tagged with the root view's tag, and it reaches
 * the base class's private delegate by reflection to do so. Orientation changes are forwarded as a
 * local broadcast; the reported orientation stays pinned to the current one unless
 * setShouldAutorotate has enabled rotation, and that method also toggles sensor orientation on the
 * helper created in onCreate. Permission results are routed to the PermissionHelper from the
 * latest requestPermission call.
 */
package com.ys7.enterprise.iot_program.ezrn;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.github.yamill.orientation.OrientationModule;
import com.videogo.ezhybridnativesdk.EZReactActivity;
import com.videogo.ezhybridnativesdk.EZReactActivityDelegate;
import com.videogo.ezhybridnativesdk.jsmodules.EZEvent;
import com.videogo.util.LocalInfo;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.core.util.ScreenOrientationHelper;
import com.ys7.enterprise.http.constant.HttpCache;

import java.lang.reflect.Field;

public class EZReactBizActivity extends EZReactActivity {

    private ScreenOrientationHelper screenOrientationHelper;
    /**
     * Stays false unless setShouldAutorotate asks for rotation and the system auto-rotate setting
     * is on.
     */
    private Boolean shouldAutorotate = false;

    /**
     * Set in onResume and cleared in onPause; the posted show event checks it, so a pause that
     * happens before the post runs suppresses the event.
     */
    private boolean isResumed;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Intent intent = new Intent(OrientationModule.ON_CONFIGURATION_CHANGED);
        // When rotation is locked, the outgoing configuration is rewritten to the orientation
        // already in effect, so listeners see no orientation change.
        if (!shouldAutorotate) {
            newConfig.orientation = getResources().getConfiguration().orientation;
        }
        intent.putExtra("newConfig", newConfig);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String url = "https://open.ys7.com";
        // A host starting with either test prefix switches the SDK URL to the test endpoint; any
        // other host keeps the public one.
        if(HttpCache.getInstance().getHost().startsWith("https://saas-test1.example")||HttpCache.getInstance().getHost().startsWith("https://saas-test4.example")){
            url = "https://open-test.example";
        }

        // The extras go onto the intent before super.onCreate, so they are already present when
        // the base activity starts.
        getIntent().putExtra("accessToken", HttpCache.getInstance().getEzAccessToken());
        getIntent().putExtra("ezopenAppKey", HttpCache.getInstance().getEzAppKey());
        getIntent().putExtra("featureCode", LocalInfo.getInstance().getHardwareCode());
        getIntent().putExtra("osVersion", Build.VERSION.RELEASE);
        getIntent().putExtra("sdkVersion", "v5.18.20241210");
        getIntent().putExtra("openSDKURL", url);

        super.onCreate(savedInstanceState);
        shouldAutorotate = false;
        // The helper is created only here, and setShouldAutorotate dereferences it, so that method
        // must not be called before onCreate.
        screenOrientationHelper = new ScreenOrientationHelper(this, 2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        final ReactInstanceManager reactInstanceManager = getReactNativeHost().getReactInstanceManager();
        final ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
        if (reactContext != null) {
            // The disappear event is sent only when a React context exists and the delegate can be
            // read; otherwise the pause goes unreported.
            EZReactActivityDelegate delegate = getReflectedDelegate();
            if (delegate != null) {
                reactContext.getJSModule(EZEvent.class).emit("viewDisappearAnd", delegate.getRootView().getRootViewTag(), null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        EZReactActivityDelegate delegate = getReflectedDelegate();
        if (delegate != null) {
            final ReactRootView rootView = delegate.getRootView();
            // Posting to the root view defers the show event through the UI thread's queue until
            // the current resume work has finished.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    if (isResumed) {
                        final ReactInstanceManager reactInstanceManager = getReactNativeHost().getReactInstanceManager();
                        final ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
                        if (reactContext != null) {
                            reactContext.getJSModule(EZEvent.class).emit("viewShowAnd", rootView.getRootViewTag(), null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaced on every requestPermission call, so only the most recent request receives the
     * permission results.
     */
    public PermissionHelper permissionHelper;
    private final static int permissionRequestCode = 1;

    public void requestPermission(String permission, PermissionHelper.PermissionCallback permissionCallback) {
        permissionHelper = new PermissionHelper(this, new String[]{permission}, permissionRequestCode);
        permissionHelper.request(permissionCallback);
    }

    public void setShouldAutorotate(Boolean autorotate) {
        if (autorotate) {
            // Reads the system auto-rotate switch, where 1 means on and a missing value counts as
            // 0. For example, autorotate=true with the switch off still leaves shouldAutorotate
            // false.
            int result = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
            shouldAutorotate = result == 1;
        } else {
            shouldAutorotate = false;
        }
        if (shouldAutorotate) {
            screenOrientationHelper.enableSensorOrientation();
        } else {
            screenOrientationHelper.disableSensorOrientation();
        }
    }

    // The delegate is private in EZReactActivity, so it is read by reflection
    private EZReactActivityDelegate getReflectedDelegate() {
        try {
            Field field = EZReactActivity.class.getDeclaredField("mDelegate");
            field.setAccessible(true);
            // Any reflection failure is logged and yields null, which both callers treat as no
            // delegate and skip their event.
            return (EZReactActivityDelegate) field.get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
