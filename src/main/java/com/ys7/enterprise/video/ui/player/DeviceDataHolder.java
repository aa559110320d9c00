package com.ys7.enterprise.video.ui.player;

import com.ys7.enterprise.http.response.app.DeviceBean;

import java.util.List;

/**
 * Holds the device list that the live player pages through; the list screen sets it before opening
 * the player, the player clears it when it closes.
 */
public class DeviceDataHolder {
    private static List<DeviceBean> deviceList;

    public static List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public static void setDeviceList(List<DeviceBean> devices) {
        deviceList = devices;
    }

    public static void setDevices(List<DeviceBean> devices) {
        deviceList = devices;
    }

    public static void setData(List<DeviceBean> devices) {
        deviceList = devices;
    }
}
