/*
 * Response that maps each device serial to a list of switch states, since one device can report
 * several switches.
 */
package com.ys7.enterprise.iot_program.data;

import androidx.annotation.Keep;

import com.ys7.enterprise.iot_program.models.DeviceSwitchStatusModel;

import java.util.List;
import java.util.Map;

@Deprecated
@Keep
public class DeviceSwitchStatusInfoResp extends BaseRespV3 {

    public Map<String/* deviceSerial */, List<DeviceSwitchStatusModel>> switchStatusInfos;

}
