/*
 * Menu plugin that launches WeakNetworkSettingActivity in a new task. Its name and group are fixed
 * strings, while its description, install behaviour and active state come from PluginHelper
 * defaults.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.content.Intent;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkSettingActivity;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

public class WeakNetworkPlugin implements Plugin
{
    @Override
    public void onOpen(Application application)
    {
        Intent intent = new Intent(application, WeakNetworkSettingActivity.class);
        // The activity is started from an Application context, so it needs its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.mdp_network_check_24;
    }

    @Override
    public String getDescription()
    {
        return PluginHelper.defaultDescription(this);
    }

    @Override
    public void onInstall(Application application)
    {
        PluginHelper.defaultOnInstall(this, application);
    }

    @Override
    public boolean isActive()
    {
        return PluginHelper.defaultIsActive(this);
    }

    @Override
    public String group()
    {
        // The group is a fixed string here instead of PluginHelper.defaultGroup, so this plugin is
        // listed under that group.
        return "常用工具";
    }

    @Override
    public String name()
    {
        return "弱网模拟";
    }
}
