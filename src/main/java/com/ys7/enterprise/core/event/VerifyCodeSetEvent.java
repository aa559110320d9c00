package com.ys7.enterprise.core.event;

public class VerifyCodeSetEvent {
    public String deviceSerial;

    public VerifyCodeSetEvent(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
