/*
 * Tool entry that shows the floating log console through DevOps. It shares the floating-window
 * group with the HTTP log window, and takes its description, install and activity state from
 * PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

public class FloatingConsolePlugin implements Plugin {


    @Override
    public void onOpen(Application application) {
        DevOps.showFloatingConsole();
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_float_window;
    }

    @Override
    public String getDescription() {
        return PluginHelper.getDescription(this);
    }

    @Override
    public void onInstall(Application application) {
        PluginHelper.onInstall(this, application);
    }

    @Override
    public String group() {
        // The group and the name use the same string, so this group's label matches the plugin's
        // own title.
        return "日志浮窗";
    }

    @Override
    public boolean isActive() {
        return PluginHelper.isActive(this);
    }

    @Override
    public String name() {
        return "日志浮窗";
    }
}
