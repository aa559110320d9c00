/*
 * Contract for a tool entry. Implementations must supply name and onOpen. Group, install, activity
 * state, icon and description fall back to PluginHelper defaults, each of which receives the
 * plugin itself.
 */
package com.ys7.sdk.devops.plugin;

import android.app.Application;

public interface Plugin {

    /**
     * 组名,和分组内的其他Plugin在同一group
     */
    default String group() {
        return PluginHelper.defaultGroup(this);
    }

    /**
     * 初始化该插件
     */
    default void onInstall(Application application) {
        PluginHelper.defaultOnInstall(this, application);
    }

    /**
     * Plugin的名称
     */
    String name();

    /**
     * 当前Plugin是否生效
     */
    default boolean isActive() {
        return PluginHelper.defaultIsActive(this);
    }

    /**
     * Plugin "打开"时响应的方法
     */
    void onOpen(Application application);

    /**
     * Icon shown for the plugin; by default PluginHelper resolves it from this instance.
     */
    default int getIconRes() {
        return PluginHelper.defaultIconRes(this);
    }

    default String getDescription() {
        return PluginHelper.defaultDescription(this);
    }
}
