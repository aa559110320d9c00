/*
 * Tool entry that opens the file explorer on the app's databases directory, beside the files
 * directory, showing only names ending in ".db". Install and activity state come from
 * PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

import java.io.File;

public class SqlitePlugin implements Plugin {


    @Override
    public void onOpen(Application application) {
        // The pattern needs at least one character before ".db" and must end there, so "app.db" is
        // shown while "app.db-journal" and ".db" are not.
        DevOps.openFileExplorer(application, new File(application.getFilesDir().getParentFile(), "databases"),
                ".+\\.db$",
                false);
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_file_explorer;
    }

    @Override
    public String getDescription() {
        return "查看Sqlite数据库的DB文件";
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
        return "Sqlite";
    }
}
