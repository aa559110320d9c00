/*
 * Response that maps each device serial to its connection details, with BaseRespV3's common
 * fields.
 */
package com.ys7.enterprise.iot_program.data;

import androidx.annotation.Keep;

import com.ys7.enterprise.iot_program.models.DeviceConnectionModel;

import java.util.Map;

@Deprecated
@Keep
public class DeviceConnectionInfoResp extends BaseRespV3 {

    public Map<String/* deviceSerial */, DeviceConnectionModel> connectionInfos;

}
