package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class GetDeviceApplRequest extends BaseRequest {
    public String deviceSerial;
    public String validateCode;

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
