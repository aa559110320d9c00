package com.ys7.enterprise.iot_program.models

import androidx.annotation.Keep

/**
 * 设备网络元信息
 */
@Keep
class WifiMetaInfo(@JvmField var wifiInfo: DeviceWifiModel?) {
    @JvmField
    var deviceName: String? = null
    @JvmField
    var deviceSerial: String? = null
    @JvmField
    var model: String? = null
    @JvmField
    var category: String? = null
}
