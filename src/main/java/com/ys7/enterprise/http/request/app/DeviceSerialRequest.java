/*
 * Request body holding only a device serial on top of BaseRequest fields.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class DeviceSerialRequest  extends BaseRequest {
    public String deviceSerial;
}
