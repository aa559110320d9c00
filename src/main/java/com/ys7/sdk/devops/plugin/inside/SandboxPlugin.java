/*
 * Tool entry that opens the file explorer with a null path and a null filter, passing true and the
 * file-explorer parameter from the DevOps config. Unlike the MMKV, SQLite and shared_prefs
 * entries, it calls FileExplorerActivity directly. Description, install and activity state come
 * from PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.FileExplorerActivity;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

public class SandboxPlugin implements Plugin {


    @Override
    public void onOpen(Application application) {
        // The config parameter is read on each open, so a changed DevOps config takes effect the
        // next time this entry is opened.
        FileExplorerActivity.openFileExplorer(application, null, null, true,
                DevOps.getConfig().getFileExplorerParam());
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_file_explorer;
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
        return "文件&数据";
    }

    @Override
    public boolean isActive() {
        return PluginHelper.isActive(this);
    }

    @Override
    public String name() {
        return "沙盒浏览";
    }
}
