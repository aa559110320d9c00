/*
 * Tool entry that opens SwitchActivity with a shared static list of on/off settings. Three
 * built-in items are added when the class loads: the floating entry button, the launcher icon and
 * the crash dialog. addItems appends more. Each item reads its live source in isChecked and
 * applies changes in setChecked, so the list itself holds no on/off state. Description, install
 * and activity state come from PluginHelper.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.CrashHelper;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.SwitchActivity;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;
import com.ys7.sdk.devops.util.MdpIconLauncherUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SwitchPlugin implements Plugin {

    /**
     * Static and mutable: items added through addItems stay for the life of the process and
     * appear, after the three built-ins, in insertion order. Duplicates are not filtered.
     */
    private static ArrayList<SwitchActivity.SwitchInfo.SwitchInfoItem> switchItems = new ArrayList<>();

    static {
        switchItems.add(new SwitchActivity.SwitchInfo.SwitchInfoItem() {
            @Override
            public boolean isChecked() {
                return DevOps.isFloatingEntryShown();
            }

            @Override
            public void setChecked(boolean checked) {
                if (!checked) {
                    DevOps.hideFloatingEntry();
                } else {
                    DevOps.showFloatingEntry();
                }
            }

            @Override
            public String name() {
                return "展示MDP入口悬浮按钮";
            }
        });
        switchItems.add(new SwitchActivity.SwitchInfo.SwitchInfoItem() {
            @Override
            public boolean isChecked() {
                return MdpIconLauncherUtil.isIconShown();
            }

            @Override
            public void setChecked(boolean checked) {
                // The choice is saved to FilePreference before the icon is toggled, while
                // isChecked reads the live icon state rather than that preference.
                FilePreference.getInstance().setShowLauncherIcon(checked);
                if (checked) {
                    MdpIconLauncherUtil.showIcon();
                } else {
                    MdpIconLauncherUtil.hideIcon();
                }
            }

            @Override
            public String name() {
                return "展示桌面MDP入口图标";
            }
        });
        switchItems.add(new SwitchActivity.SwitchInfo.SwitchInfoItem() {
            @Override
            public boolean isChecked() {
                return CrashHelper.isDialogEnabled();
            }

            @Override
            public void setChecked(boolean checked) {
                CrashHelper.setDialogEnabled(checked);
            }

            @Override
            public String name() {
                return "崩溃检测弹窗";
            }
        });
    }

    /**
     * Appends the given items in order; calling it with no arguments adds nothing.
     */
    public static void addItems(SwitchActivity.SwitchInfo.SwitchInfoItem... items){
        switchItems.addAll(Arrays.asList(items));
    }

    @Override
    public void onOpen(Application application) {


        SwitchActivity.openSwitchActivity(application, new SwitchActivity.SwitchInfo() {
            @Override
            public List<SwitchInfoItem> getItems() {
                // Returns the live static list rather than a copy, so items added later show up on
                // the next open.
                return switchItems;
            }
        });

    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_switch;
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
        return "常用工具";
    }

    @Override
    public boolean isActive() {
        return PluginHelper.isActive(this);
    }

    @Override
    public String name() {
        return "开关配置";
    }
}
