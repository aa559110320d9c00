package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class AddDeviceRequest extends BaseRequest {
    public String deviceSerial;
    public String validateCode;
    public Long orgId;

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
