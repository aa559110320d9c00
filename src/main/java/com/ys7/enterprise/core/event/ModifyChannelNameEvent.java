package com.ys7.enterprise.core.event;

public class ModifyChannelNameEvent {
    public String deviceSerial;
    public int cameraNo;
    public String channelName;

    public ModifyChannelNameEvent(String deviceSerial, int cameraNo, String channelName) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
        this.channelName = channelName;
    }
}
