package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class CheckDeviceAuthRequest extends BaseRequest {
    public String deviceSerial;
    public Long orgId;

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
