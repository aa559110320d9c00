/*
 * Tool entry that opens a floating log window limited to the "HTTP" type, in the same group as the
 * floating console. Install and activity state come from PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

import java.util.Arrays;

public class HttpLogFloatingWindowPlugin implements Plugin {


    @Override
    public void onOpen(Application application) {
        // The single-element list restricts the window to HTTP logs; the two nulls and "order" are
        // passed through to DevOps unchanged.
        DevOps.showLogFloatingWindow(Arrays.asList("HTTP"), null, null, "order");
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_http;
    }

    @Override
    public String group() {
        return "日志浮窗";
    }

    @Override
    public String getDescription() {
        return "实时展示所有网络请求日志";
    }

    @Override
    public void onInstall(Application application) {
        PluginHelper.onInstall(this, application);
    }

    @Override
    public boolean isActive() {
        return PluginHelper.isActive(this);
    }

    @Override
    public String name() {
        return "网络日志浮窗";
    }
}
