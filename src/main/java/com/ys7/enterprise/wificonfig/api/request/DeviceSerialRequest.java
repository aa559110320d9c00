/*
 * Request carrying only a device serial, held in a public field that callers set directly rather
 * than through accessors.
 */
package com.ys7.enterprise.wificonfig.api.request;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.request.BaseRequest;

@Keep
public class DeviceSerialRequest extends BaseRequest {
    /**
     * 设备序列号
     */
    public String deviceSerial;
}
