/*
 * Tool entry in the log group that opens the log console filtered to the "HTTP" type. It differs
 * from CrashLogPlugin only in its type, icon, description and name. Install and activity state
 * come from PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

public class HttpLogPlugin implements Plugin {


    @Override
    public void onOpen(Application application) {
        // Uses the same filtered entry point as the crash log entry, so both views share one
        // console screen.
        LogConsoleActivity.openWithTypes("HTTP");
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_http;
    }

    @Override
    public String getDescription() {
        return "跳转日志控制台，过滤展示网络日志";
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
        return "网络日志";
    }
}
