/*
 * Request body carrying a device serial, set through the constructor, plus the BaseRequest fields.
 */
package com.ys7.enterprise.http.request;

import androidx.annotation.Keep;

@Keep
public class DiskDetailRequest extends BaseRequest {

    public DiskDetailRequest(String serial){
        this.deviceSerial = serial;
    }

    public String deviceSerial;
}
