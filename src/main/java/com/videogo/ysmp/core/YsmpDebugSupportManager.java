/*
 * Hooks React Native developer support into the app in debug builds. init adds two dev menu items
 * and then replaces the shake listener, so that a shake with no current activity on the React
 * context launches this activity. The previous listener still handles every other shake. The
 * activity is launched with biz "ModuleTest" and entry "Debug". On each resume it shows the dev
 * options dialog and finishes when that dialog is dismissed. All steps share the single
 * YsmpReactNativeHost manager and read private DevSupportManagerImpl fields through reflection.
 */
package com.videogo.ysmp.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.ShakeDetector;
import com.facebook.react.devsupport.DevSupportManagerImpl;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.dev.DevConsoleActivity;
import com.videogo.ysmp.util.ToastUtil;

import java.lang.reflect.Field;

public class YsmpDebugSupportManager extends YsmpReactActivity {

    public static void enableShowDevOptionsDialogOverlayMainProcessActivity(DevSupportManager devSupportManager) {
        // Outside debug nothing is touched, so the stock shake behaviour stays.
        if (!YsmpConfig.getInstance().isDebug()) {
            return;
        }

        try {
            // Field "d" is read reflectively and cast to ShakeDetector; a different field type or
            // a manager that is not a DevSupportManagerImpl throws, and the catch below handles
            // it.
            Field mShakeDetectorField = DevSupportManagerImpl.class.getDeclaredField("d");
            mShakeDetectorField.setAccessible(true);
            ShakeDetector shakeDetector = (ShakeDetector) mShakeDetectorField.get(devSupportManager);

            Field mShakeListenerField = ShakeDetector.class.getDeclaredField("d");
            mShakeListenerField.setAccessible(true);
            // The old listener is kept so that shakes outside the main-process case can be handed
            // back to it.
            final ShakeDetector.ShakeListener listener = (ShakeDetector.ShakeListener) mShakeListenerField.get(shakeDetector);
            mShakeListenerField.set(shakeDetector, new ShakeDetector.ShakeListener() {

                @Override
                public void a() {
                    ReactContext rc = YsmpReactNativeHost.getInstance().getReactInstanceManager().c();
                    if (rc == null) {
                        return;
                    }

                    // A null current activity on the ReactContext is taken as being outside any
                    // React screen, so this activity is opened instead of the normal handling.
                    boolean inMainActivity = rc.getCurrentActivity() == null;
                    if (inMainActivity) {
                        start();
                    } else {
                        listener.a();
                    }
                }
            });
        } catch (Exception e) {
            // On any reflection failure the original listener stays in place and only the stack
            // trace is printed.
            e.printStackTrace();
        }
    }

    public static void init(YsmpReactNativeHost reactNativeHost) {
        final Application application = YsmpConfig.getInstance().getApplication();
        ReactInstanceManager instanceManager = reactNativeHost.getReactInstanceManager();
        instanceManager.a();
        // This reads the singleton host, not the parameter, so the menu items attach only if both
        // refer to the same host.
        DevSupportManager devSupportManager = YsmpReactNativeHost.getInstance().getReactInstanceManager().d();

        // The label comes from R.string.catalyst_settings; starting from the application context
        // requires FLAG_ACTIVITY_NEW_TASK.
        devSupportManager.a(application.getString(R.string.catalyst_settings), () -> {
            Intent intent = new Intent(application, YsmpDevSettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        });
        devSupportManager.a("YsMiniProgram Debug Tool", () -> {
            // The current activity is cast to YsmpReactActivity, and its intent is cloned so that
            // extras such as deviceSerial reach DevConsoleActivity without changing the original
            // intent.
            Activity activity = (YsmpReactActivity) instanceManager.c().getCurrentActivity();
            Intent intent = (Intent) activity.getIntent().clone();
            // Without a non-empty deviceSerial only a toast is shown, saying the debug tool does
            // not support non-device mini programs.
            if (TextUtils.isEmpty(intent.getStringExtra("deviceSerial"))) {
                ToastUtil.showToast("调试工具不支持非设备类小程序");
            } else {
                intent.setClass(activity, DevConsoleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }
        });

        // The shake hook is installed after both menu items are registered.
        enableShowDevOptionsDialogOverlayMainProcessActivity(devSupportManager);
    }

    public static void start() {
        Application application = YsmpConfig.getInstance().getApplication();
        // This activity is the target, with the fixed biz and entry extras it is opened with.
        Intent intent = new Intent(application, YsmpDebugSupportManager.class);
        intent.putExtra("biz", "ModuleTest");
        intent.putExtra("entry", "Debug");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            DevSupportManager devSupportManager = YsmpReactNativeHost.getInstance().getReactInstanceManager().d();
            Field mShakeDetectorField = DevSupportManagerImpl.class.getDeclaredField("d");
            mShakeDetectorField.setAccessible(true);
            ShakeDetector shakeDetector = (ShakeDetector) mShakeDetectorField.get(devSupportManager);
            // Only the two reflection exceptions are caught here, so a failed ShakeDetector cast
            // would propagate out of onDestroy.
            shakeDetector.a((SensorManager) getSystemService(SENSOR_SERVICE));

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the dialog is shown again each time the activity comes
        // back to the front.
        trySetDismissListenerOnDevOptionDialog();
    }

    private void trySetDismissListenerOnDevOptionDialog() {
        DevSupportManager devSupportManager = YsmpReactNativeHost.getInstance().getReactInstanceManager().d();
        devSupportManager.c(true);
        devSupportManager.p();
        try {
            // Field "n" is read right after c(true) and p(); if it is still null, no dismiss
            // listener is set and the activity stays open.
            Field f = DevSupportManagerImpl.class.getDeclaredField("n");
            f.setAccessible(true);
            Dialog dialog = (Dialog) f.get(devSupportManager);
            if (dialog != null) {
                // Dismissing the dev dialog finishes this activity, so closing the menu also
                // closes this screen.
                dialog.setOnDismissListener(dialog1 -> finish());
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
