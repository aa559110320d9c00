package com.ys7.sdk.devops.plugin;

import android.app.Application;

/**
 * Contract every tool entry implements: name, group, icon, description and an open action.
 */
public interface Plugin {

    /**
     * 组名,和分组内的其他Plugin在同一group
     */
    String group();

    /**
     * 初始化该插件
     */
    void onInstall(Application application);

    /**
     * Plugin的名称
     */
    String name();

    /**
     * 当前Plugin是否生效
     */
    boolean isActive();

    /**
     * Plugin "打开"时响应的方法
     */
    void onOpen(Application application);

    int getIconRes();

    String getDescription();
}
