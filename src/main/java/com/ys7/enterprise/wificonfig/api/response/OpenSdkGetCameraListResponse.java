/*
 * Binds BaseResponse to a list of Data rows, each a device serial with one channel's number and
 * name.
 */
package com.ys7.enterprise.wificonfig.api.response;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.response.BaseResponse;

import java.util.List;

@Keep
public class OpenSdkGetCameraListResponse extends BaseResponse<List<OpenSdkGetCameraListResponse.Data>> {
    @Keep
    public class Data {
        public String deviceSerial;
        public String channelName;
        public int channelNo;
    }
}
