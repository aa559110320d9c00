package com.ys7.enterprise.core.event;

public class MessageDecryptEvent {
    public String deviceSerial;
    public int cameraNo;
    public String verifyCode;

    public MessageDecryptEvent(String deviceSerial, int cameraNo, String verifyCode) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
        this.verifyCode = verifyCode;
    }
}
