/*
 * Holds a device serial and a channel number for a camera-info lookup, set through setters on top
 * of BaseRequest.
 */
package com.ys7.enterprise.wificonfig.api.request;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.request.BaseRequest;

@Keep
public class GetCameraInfoRequest extends BaseRequest {
    /**
     * channelNo is a primitive int, so it is 0 when setChannelNo is never called.
     */
    private int channelNo;
    private String deviceSerial;

    public int getChannelNo() {
        return channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
