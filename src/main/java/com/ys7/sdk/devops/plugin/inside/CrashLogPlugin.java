/*
 * Tool entry in the log group that opens the log console filtered to entries of type "CRASH". Its
 * description, install and activity state come from PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

public class CrashLogPlugin implements Plugin {


    @Override
    public void onOpen(Application application) {
        // The argument is the log type the console filters on, so changing it changes which
        // entries appear.
        LogConsoleActivity.openWithTypes("CRASH");
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_crash;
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
        return "日志";
    }

    @Override
    public boolean isActive() {
        return PluginHelper.isActive(this);
    }

    @Override
    public String name() {
        return "崩溃日志";
    }
}
