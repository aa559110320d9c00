package com.ys7.enterprise.core.event;

public class CameraActivatedEvent {
    public String deviceSerial;
    public int channelNo;

    public CameraActivatedEvent(String deviceSerial, int channelNo) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
    }
}
