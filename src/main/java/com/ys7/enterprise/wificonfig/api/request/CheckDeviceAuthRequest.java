/*
 * Carries a device serial and a department ID for a device authorization check, through getters
 * and setters on top of BaseRequest.
 */
package com.ys7.enterprise.wificonfig.api.request;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.request.BaseRequest;

@Keep
public class CheckDeviceAuthRequest extends BaseRequest {
    //设备序列号
    private String deviceSerial;
    //部门ID
    private Long orgId;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * orgId is a Long, so it stays null until setOrgId is called.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
