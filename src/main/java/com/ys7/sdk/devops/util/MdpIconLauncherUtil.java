package com.ys7.sdk.devops.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.ys7.sdk.devops.DevOps;

/**
 * Shows or hides the launcher icon of the tools panel: the activity-alias
 * com.ys7.sdk.devops.MdpLauncherAlias in the manifest, disabled by default.
 */
public class MdpIconLauncherUtil {

    private static ComponentName component() {
        Context context = DevOps.getContext();
        return new ComponentName(context.getPackageName(), "com.ys7.sdk.devops.MdpLauncherAlias");
    }

    public static boolean isIconShown() {
        Context context = DevOps.getContext();
        try {
            return context.getPackageManager().getComponentEnabledSetting(component())
                    == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        } catch (Exception e) {
            return false;
        }
    }

    public static void showIcon() {
        setEnabled(PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public static void hideIcon() {
        setEnabled(PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    private static void setEnabled(int state) {
        try {
            DevOps.getContext().getPackageManager().setComponentEnabledSetting(component(), state,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
