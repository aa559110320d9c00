package com.ys7.enterprise.core.router.iot_program;

import java.io.Serializable;

/**
 * 物联网设备信息（H5/JSON 传入）
 */
public class IoTDeviceModel implements Serializable {

    /**
     * 设备序列号
     */
    public String deviceSerial;

    /**
     * 子设备序列号
     */
    public String subSerial;
}
