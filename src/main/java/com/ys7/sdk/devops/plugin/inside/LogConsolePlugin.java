/*
 * Tool entry in the log group that opens the log console without a type filter. It is also the
 * base class of ClearLogKit, which inherits its install and isActive delegation to PluginHelper,
 * so changing those two methods affects both entries.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

public class LogConsolePlugin implements Plugin {


    @Override
    public void onOpen(Application application) {
        // Opens without any type filter, unlike the HTTP and crash entries.
        LogConsoleActivity.open();
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_log_console;
    }

    @Override
    public String getDescription() {
        return "跳转日志控制台";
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
        return "日志控制台";
    }
}
