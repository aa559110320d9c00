/*
 * Names a device serial and a channel, with channelNo held as a string here.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class SynchroServerCloudRequest extends BaseRequest {
    public String deviceSerial;
    public String channelNo;
}
