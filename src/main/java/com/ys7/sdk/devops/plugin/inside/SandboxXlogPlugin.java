/*
 * Tool entry that opens the file explorer on the parent folder of the xlog path reported by YLog,
 * with no name filter. Description, install and activity state come from PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

import java.io.File;

public class SandboxXlogPlugin implements Plugin {


    @Override
    public void onOpen(Application application) {
        // getParentFile drops the last path element, so "/a/b/c" gives "/a/b"; it returns null
        // when the path has no parent part.
        DevOps.openFileExplorer(application, new File(YLog.getXlogPath()).getParentFile(), null, true);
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
        return "Xlog文件";
    }
}
