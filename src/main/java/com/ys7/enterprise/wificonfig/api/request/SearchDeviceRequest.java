/*
 * Holds a device serial and a model for a device search, read and written through getters and
 * setters on top of BaseRequest.
 */
package com.ys7.enterprise.wificonfig.api.request;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.request.BaseRequest;

@Keep
public class SearchDeviceRequest extends BaseRequest {
    private String deviceSerial;
    //型号
    private String model;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getModel() {
        return model;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
