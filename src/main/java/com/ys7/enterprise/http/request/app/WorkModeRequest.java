/*
 * Carries one int mode for a device channel given by serial and number.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class WorkModeRequest extends BaseRequest {
    public String deviceSerial;
    public int channelNo;
    public int mode;
}
