package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class ModifyDefenceRequest extends BaseRequest {
    public String deviceSerial;
    public int defence;

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDefence(int defence) {
        this.defence = defence;
    }
}
