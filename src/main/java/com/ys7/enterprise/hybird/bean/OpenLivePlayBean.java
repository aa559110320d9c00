/*
 * Serializable, @Keep-protected bean with a device's name, model, serial, channel number and
 * status.
 */
package com.ys7.enterprise.hybird.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class OpenLivePlayBean implements Serializable {
    public String deviceName;
    public String model;
    public int channelNo;
    public int status;
    public String deviceSerial;
}
