/*
 * Tool entry that opens the file explorer on the "mmkv" folder under the app's files directory,
 * with a pattern that rejects names ending in ".crc". Its description notes that MMKV stores
 * values without type information, so the viewer parses each value as several types. Install and
 * activity state come from PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

import java.io.File;

public class MmkvPlugin implements Plugin {


    @Override
    public void onOpen(Application application) {
        // 不展示 .crc 校验文件
        DevOps.openFileExplorer(application, new File(application.getFilesDir(), "mmkv"), "^(?!(.*\\.crc$))", false);
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_file_explorer;
    }

    @Override
    public String getDescription() {
        return "查看MMKV数据存储文件。注意MMKV对数据类型进行擦出，展示数据时对不同类型的都进行解析展示";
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
        return "MMKV";
    }
}
