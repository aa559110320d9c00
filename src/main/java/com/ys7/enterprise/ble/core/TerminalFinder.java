package com.ys7.enterprise.ble.core;

import java.util.List;

/**
 *
 * 硬件设备搜索
 *
 */

public interface TerminalFinder {

    /**
     * 开始搜索设备
     */
    void startFind();

    /**
     * 停止搜索设备
     */
    void stopFind();

    /**
     * 关闭搜索，释放资源
     */
    void close();

    /**
     * 是否正在搜索设备
     */
    boolean isFinding();

    /**
     * 打开搜索
     */
    void open();

    /**
     * 设置设备发现及连接监听器
     */
    void setListener(OnDeviceFoundListener listener);

    /**
     * 获取已发现设备
     */
    List<Terminal.Device> getDevices();

    /**
     * 设备发现监听器
     */
    public interface OnDeviceFoundListener {

        /**
         * 扫描开始
         */
        void onScanStart();

        /**
         * 发现设备
         */
        void onDeviceFound(Terminal.Device device);

        /**
         * 停止扫描
         */
        void onScanStop();
    }
}
