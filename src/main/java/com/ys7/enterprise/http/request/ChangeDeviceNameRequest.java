package com.ys7.enterprise.http.request;

public class ChangeDeviceNameRequest extends BaseRequest {
    public String channelName;
    public int channelNo;
    public String deviceSerial;

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
