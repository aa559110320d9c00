package com.ys7.enterprise.iot_program.models

import androidx.annotation.Keep

/**
 * 设备连接信息
 */
@Keep
class DeviceConnectionModel {
    var deviceSerial: String? = null
    var natType: String? = null
}
