/*
 * Tool entry that starts FastEntryActivity, a screen for jumping straight into the host app's
 * activities. As its description warns, missing launch parameters there can crash the target or
 * break its logic. Install, group and activity state come from PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.content.Intent;

import com.ys7.sdk.devops.FastEntryActivity;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

public class FastEntryPlugin implements Plugin {


    @Override
    public void onOpen(Application application) {
        Intent intent = new Intent(application, FastEntryActivity.class);
        // NEW_TASK is required because the activity is started from an Application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_fast_entry;
    }

    @Override
    public String getDescription() {
        return "快速进入APP内的Activity,缺少参数可能会引入Crash或业务不正常";
    }

    @Override
    public void onInstall(Application application) {
        PluginHelper.onInstall(this, application);
    }

    @Override
    public String group() {
        return PluginHelper.group(this);
    }

    @Override
    public boolean isActive() {
        return PluginHelper.isActive(this);
    }

    @Override
    public String name() {
        return "快速入口";
    }
}
