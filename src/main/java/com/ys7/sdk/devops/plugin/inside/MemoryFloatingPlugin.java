/*
 * Tool entry in the common-tools group, named for a page-memory floating window. Its description,
 * install and activity state come from PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

public class MemoryFloatingPlugin implements Plugin {


    @Override
    public int getIconRes() {
        // Reuses the same icon as the floating log console entry.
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
    public void onOpen(Application application) {
    }

    @Override
    public String group() {
        return "常用工具";
    }

    @Override
    public boolean isActive() {
        return PluginHelper.isActive(this);
    }

    @Override
    public String name() {
        return "页面内存浮窗";
    }
}
