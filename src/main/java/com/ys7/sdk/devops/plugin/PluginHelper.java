package com.ys7.sdk.devops.plugin;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;

/**
 * Shared behaviour of the plugins: the defaults of {@link Plugin} and the helpers the built-in
 * plugins call.
 */
public class PluginHelper {

    public static final String DEFAULT_GROUP = "自定义工具";

    public static void onInstall(Plugin plugin, Application application) {
        defaultOnInstall(plugin, application);
    }

    public static void defaultOnInstall(Plugin plugin, Application application) {
    }

    public static boolean isActive(Plugin plugin) {
        return defaultIsActive(plugin);
    }

    /**
     * A plugin is active while the devops tools are enabled.
     */
    public static boolean defaultIsActive(Plugin plugin) {
        return DevOps.getConfig() != null && DevOps.getConfig().isEnabled();
    }

    public static String group(Plugin plugin) {
        return "常用工具";
    }

    public static String defaultGroup(Plugin plugin) {
        return DEFAULT_GROUP;
    }

    public static String getDescription(Plugin plugin) {
        return defaultDescription(plugin);
    }

    public static String defaultDescription(Plugin plugin) {
        return plugin.name();
    }

    public static int defaultIconRes(Plugin plugin) {
        return R.drawable.mdp_icon;
    }
}
