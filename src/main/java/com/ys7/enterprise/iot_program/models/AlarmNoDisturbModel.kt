package com.ys7.enterprise.iot_program.models

import androidx.annotation.Keep

/**
 * 设备状态信息（按序列号下发）
 */
@Keep
class AlarmNoDisturbModel {
    var deviceSerial: String? = null
}
