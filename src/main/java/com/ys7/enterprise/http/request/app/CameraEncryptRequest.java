package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class CameraEncryptRequest extends BaseRequest {
    public String deviceSerial;
    public String validateCode;
    public int isEncrypt;

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }
}
