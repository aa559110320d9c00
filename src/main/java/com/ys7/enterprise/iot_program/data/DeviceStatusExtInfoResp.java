/*
 * Maps each device serial to its extended status details; unlike the sibling responses, it does
 * not extend BaseRespV3, so it has no meta or page fields.
 */
package com.ys7.enterprise.iot_program.data;

import androidx.annotation.Keep;

import com.ys7.enterprise.iot_program.models.DeviceStatusExtModel;

import java.util.Map;

@Deprecated
@Keep
public class DeviceStatusExtInfoResp  {

    public Map<String/* deviceSerial */, DeviceStatusExtModel> statusExtInfos;

}
