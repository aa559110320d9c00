/*
 * Plain data holder for one device's identity and network details from the network layer, with no
 * behaviour or mapping of its own.
 */
package com.ys7.enterprise.iot_program.data.network.dto;

import androidx.annotation.Keep;

@Keep
public class SaasDeviceMetaDto {
    public String deviceSerial;
    public String model;
    public String deviceName;
    public String category;
    public String signal;
    public String ssid;
    public String addr;
    public String mask;
    public String gateway;
    public String netType;
    public String netName;
}
