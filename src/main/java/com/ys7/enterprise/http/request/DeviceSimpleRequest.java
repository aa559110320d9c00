/*
 * Request body naming one device by serial plus the BaseRequest fields; the no-argument form
 * leaves deviceSerial null.
 */
package com.ys7.enterprise.http.request;

import androidx.annotation.Keep;

@Keep
public class DeviceSimpleRequest extends BaseRequest {

    public DeviceSimpleRequest(){}

    public DeviceSimpleRequest(String serial){
        this.deviceSerial = serial;
    }

    public String deviceSerial;

}
