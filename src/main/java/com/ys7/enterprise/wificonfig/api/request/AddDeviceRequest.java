/*
 * Holds the parameters of a device-add call: serial, validation code, filter flag and department
 * ID, each read and written through a plain getter and setter on top of BaseRequest.
 */
package com.ys7.enterprise.wificonfig.api.request;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.request.BaseRequest;

@Keep
public class AddDeviceRequest extends BaseRequest {
    //设备序列号
    private String deviceSerial;
    //验证码
    private String validateCode;
    //是否过滤已添加过的设备。：
    //0：不过滤
    //1：过滤
    //默认：1
    private int isFilter=1;
    //部门ID。用于指定设备添加的部门。
    private Long orgId;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * isFilter starts at 1, so a request on which setIsFilter is never called asks for
     * already-added devices to be filtered.
     */
    public int getIsFilter() {
        return isFilter;
    }

    public Long getOrgId() {
        return orgId;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setIsFilter(int isFilter) {
        this.isFilter = isFilter;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
