/*
 * Tool entry that opens the file explorer on the app's shared_prefs directory, a sibling of the
 * files directory, showing only names ending in ".xml". Install and activity state come from
 * PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

import java.io.File;

public class SharedPreferencePlugin implements Plugin {


    @Override
    public void onOpen(Application application) {
        // The parent of the files directory is the app's data root, so "<data>/files" becomes
        // "<data>", and shared_prefs is resolved under it. The pattern needs at least one
        // character before ".xml".
        DevOps.openFileExplorer(application, new File(application.getFilesDir().getParentFile(), "shared_prefs"),
                ".+\\.xml$",
                false);
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_file_explorer;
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
        return "文件&数据";
    }

    @Override
    public boolean isActive() {
        return PluginHelper.isActive(this);
    }

    @Override
    public String name() {
        return "shared_prefs";
    }
}
