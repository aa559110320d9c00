package com.ys7.sdk.devops.log.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ys7.sdk.devops.DevOps;

/**
 * The devops tools' own settings.
 */
public class FilePreference {

    private static FilePreference INSTANCE;
    private final SharedPreferences preferences;
    private final Context context;

    private FilePreference(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("mdp_devops", Context.MODE_PRIVATE);
    }

    public static synchronized FilePreference getInstance() {
        if (INSTANCE == null || INSTANCE.context != DevOps.getContext()) {
            INSTANCE = new FilePreference(DevOps.getContext());
        }
        return INSTANCE;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void setShowLauncherIcon(boolean show) {
        preferences.edit().putBoolean("show_launcher_icon", show).apply();
    }

    public boolean isShowLauncherIcon() {
        return preferences.getBoolean("show_launcher_icon", false);
    }

    public void setShowFloatingEntry(boolean show) {
        preferences.edit().putBoolean("show_floating_entry", show).apply();
    }

    public boolean isShowFloatingEntry() {
        return preferences.getBoolean("show_floating_entry", true);
    }
}
