package com.ys7.enterprise.iot_program.models

import androidx.annotation.Keep

/**
 * 设备网络信息
 */
@Keep
class DeviceWifiModel {
    var deviceSerial: String? = null
    var deviceName: String? = null
    var addr: String? = null
    var gateway: String? = null
    var mask: String? = null
    var netName: String? = null
    var netType: String? = null
    var signal: String? = null
    var ssid: String? = null
}
