package com.ys7.enterprise;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.util.SdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a *Test: runs only on demand. `mvn -q test -Dtest=StartApp` starts the app from its launcher and follows it
 * screen by screen (accepting a dialog's positive button), printing each screen and its texts.
 * `-Dpath=/group/Activity -Dextras=KEY=value,KEY2=value` opens one route the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // The system's permission prompt is answered "allow", as a person would.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        System.out.println("Stand-in server: " + HostApplication.server.baseUrl());
        String path = System.getProperty("path", "");
        Intent intent;
        if (path.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            // As after an earlier run: the privacy notice accepted, so the SDKs (the router among them) are set up.
            MMKVUtil.setAlreadyShowPrivacy(true);
            SdkUtil.setup(app);
            Postcard card = ARouter.getInstance().build(path);
            for (String kv : System.getProperty("extras", "").split(",")) {
                if (kv.contains("=")) card.withString(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
            card.navigation(app);
            intent = Screens.next(2000);
        }
        for (int i = 0; i < 4 && intent != null; i++) {
            Activity a = Screens.start(intent);
            System.out.println("Screen: " + a.getClass().getName());
            for (String t : Screens.texts(a)) System.out.println("  " + t);
            intent = Screens.next(3000);
            for (int d = 0; intent == null && d < 3 && ShadowDialog.getLatestDialog() instanceof EZDialog
                    && ShadowDialog.getLatestDialog().isShowing(); d++) {
                System.out.println("  (accepting the dialog)");
                ((EZDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
                intent = Screens.next(3000);
                for (String t : Screens.texts(a)) System.out.println("  " + t);
            }
        }
    }
}
