package com.ys7.enterprise.iot_program.models

import androidx.annotation.Keep

/**
 * RN 传入的设备信息
 */
@Keep
class RnDeviceModel {
    @JvmField
    var deviceSerial: String? = null
    @JvmField
    var subSerial: String? = null
    @JvmField
    var model: String? = null
}
