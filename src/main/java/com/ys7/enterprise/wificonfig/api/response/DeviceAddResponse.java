/*
 * Binds BaseResponse to a list of DeviceIdBean, each pairing a device ID with a channel number.
 */
package com.ys7.enterprise.wificonfig.api.response;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.response.BaseResponse;

import java.util.ArrayList;

@Keep
public class DeviceAddResponse extends BaseResponse<ArrayList<DeviceIdBean>> {
}
