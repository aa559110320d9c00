/*
 * Numeric result codes from probing a device; the search presenter parses the response code and
 * switches on these values to pick a view state.
 */
package com.ys7.enterprise.wificonfig.device;

/**
 * 探测设备时返回的错误码
 */
public interface ProbDeviceErrorCode {
    int ERROR_NVR_ADD = 20017;

    /**
     * 设备已绑定其它用户（在线类设备）
     */
    int ERROR_ONLINE_ADDED_BY_OTHERS = 20020;

    int ERROR_DEVICE_ONLINE_ADDED = 20022;

    /**
     * 设备不在线
     */
    int ERROR_DEVICE_OFFLINE = 20023;

    /**
     * 设备离线-暂时不可添加（离线不可添加状态）
     */
    int ERROR_DEVICE_OFFLINE_NOT_ADDED = 20002;

    int ERROR_DEVICE_OFFLINE_ADDED = 20024;

    int ERROR_DEVICE_EXTRA = 20029;
}
