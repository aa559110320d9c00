/*
 * Response that maps each device serial to its do-not-disturb alarm setting, alongside
 * BaseRespV3's meta, page and body fields.
 */
package com.ys7.enterprise.iot_program.data;

import androidx.annotation.Keep;

import com.ys7.enterprise.iot_program.models.AlarmNoDisturbModel;

import java.util.Map;

@Deprecated
@Keep
public class AlarmNoDisturbResp extends BaseRespV3 {


    /**
     * 免打扰信息映射，key:deviceSerial；value:AlarmNoDisturbModel
     */
    public Map<String/* deviceSerial */, AlarmNoDisturbModel> alarmNodisturbInfos;


}
