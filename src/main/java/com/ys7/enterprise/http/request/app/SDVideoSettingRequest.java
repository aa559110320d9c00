/*
 * Carries a status value for one device channel, identified by serial and number.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class SDVideoSettingRequest extends BaseRequest {
    public String deviceSerial;
    public int channelNo;
    public int status;
}
