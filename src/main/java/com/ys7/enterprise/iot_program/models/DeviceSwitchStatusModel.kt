package com.ys7.enterprise.iot_program.models

import androidx.annotation.Keep

/**
 * 设备开关状态
 */
@Keep
class DeviceSwitchStatusModel {
    var deviceSerial: String? = null
    var channelNo: Int = 0
    var type: Int = 0
    var enable: Boolean = false
}
