package com.ys7.enterprise.core.event;

public class DeleteChannelEvent {
    public String deviceSerial;
    public int cameraNo;

    public DeleteChannelEvent(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }
}
