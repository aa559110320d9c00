/*
 * Tool entry that toggles the global floating entry button. Each open flips the button's
 * visibility through DevOps and shows a toast describing the new state. Install and activity state
 * come from PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.widget.Toast;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

public class MdpFloatingPlugin implements Plugin {


    @Override
    public void onOpen(Application application) {
        // The current state decides the action, so two opens in a row hide and then show the
        // button, or the reverse.
        if (DevOps.isFloatingEntryShown()) {
            DevOps.hideFloatingEntry();
            Toast.makeText(application, "已关闭,长按桌面图标-MDP全局浮窗重新打开", Toast.LENGTH_SHORT).show();
        } else {
            DevOps.showFloatingEntry();
            // The toast tells the user that a newly shown button appears only after the next
            // activity switch.
            Toast.makeText(application, "已开启,Activity切换后生效", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_icon;
    }

    @Override
    public String getDescription() {
        return "打开或关闭日志悬浮窗";
    }

    @Override
    public void onInstall(Application application) {
        PluginHelper.onInstall(this, application);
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
        return "MDP全局浮窗";
    }
}
