/*
 * Query keyed by device serial, channel number, month and volume, held in private fields with one
 * getter and one setter each.
 */
package com.ys7.enterprise.http.request.app;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.request.BaseRequest;

@Keep
public class QueryCloudBackupSpaceRequest extends BaseRequest {
    private String deviceSerial;
    private int channelNo;
    /**
     * month is a plain string, and its format is not checked here.
     */
    private String month;
    /**
     * channelNo and volume are ints and stay 0 when their setters are never called.
     */
    private int volume;

    public int getChannelNo() {
        return channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getMonth() {
        return month;
    }

    public int getVolume() {
        return volume;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
