package com.ys7.enterprise.core.event;

public class DeleteDeviceEvent {
    public String deviceSerial;

    public DeleteDeviceEvent(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
