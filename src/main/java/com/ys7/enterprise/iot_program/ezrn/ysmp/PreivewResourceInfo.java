package com.ys7.enterprise.iot_program.ezrn.ysmp;

/**
 * 预览资源信息
 */
public class PreivewResourceInfo {
    public String deviceSerial;
    public String channelNo;
}
