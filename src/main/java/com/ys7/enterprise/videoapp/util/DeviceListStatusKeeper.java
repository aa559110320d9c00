package com.ys7.enterprise.videoapp.util;

import com.ys7.enterprise.tools.SPUtil;

/**
 * Keeps the device list's display choices: list or grid, detail labels, online devices only.
 */
public class DeviceListStatusKeeper {

    private static final String KEY_LINEAR_MODE = "key_device_list_linear_mode";
    private static final String KEY_SHOW_DETAIL = "key_device_list_show_detail";
    private static final String KEY_ONLINE_ONLY = "key_device_list_online_only";

    private static DeviceListStatusKeeper instance;

    private DeviceListStatusKeeper() {
    }

    public static synchronized DeviceListStatusKeeper getInstance() {
        if (instance == null) {
            instance = new DeviceListStatusKeeper();
        }
        return instance;
    }

    public boolean isLinearMode() {
        return SPUtil.getBoolean(KEY_LINEAR_MODE, true);
    }

    public void setLinearMode(boolean linear) {
        SPUtil.putBoolean(KEY_LINEAR_MODE, linear);
    }

    public boolean isShowDetail() {
        return SPUtil.getBoolean(KEY_SHOW_DETAIL, true);
    }

    public void setShowDetail(boolean showDetail) {
        SPUtil.putBoolean(KEY_SHOW_DETAIL, showDetail);
    }

    public boolean isOnlineOnly() {
        return SPUtil.getBoolean(KEY_ONLINE_ONLY, false);
    }

    public void setOnlineOnly(boolean onlineOnly) {
        SPUtil.putBoolean(KEY_ONLINE_ONLY, onlineOnly);
    }
}
