package com.ys7.enterprise.core.event;

public class ModifyDeviceNameEvent {
    public String deviceSerial;
    public String deviceName;

    public ModifyDeviceNameEvent(String deviceSerial, String deviceName) {
        this.deviceSerial = deviceSerial;
        this.deviceName = deviceName;
    }
}
