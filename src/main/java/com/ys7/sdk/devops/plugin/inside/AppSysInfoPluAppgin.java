/*
 * Tool entry that opens the system app-details settings screen for the host app, where its data
 * can be cleared or its permissions changed. Install, group and activity checks are delegated to
 * PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

public class AppSysInfoPluAppgin implements Plugin {


    @Override
    public void onOpen(Application application) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme URI tells the settings screen which app to show.
        intent.setData(Uri.parse("package:" + application.getPackageName()));
        // NEW_TASK is needed because the activity is started from an Application context rather
        // than from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_clear_app;
    }

    @Override
    public String getDescription() {
        return "跳转到APP系统管理页面，用于快速进行APP数据删除，权限修改等操作";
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
        return "应用管理";
    }
}
