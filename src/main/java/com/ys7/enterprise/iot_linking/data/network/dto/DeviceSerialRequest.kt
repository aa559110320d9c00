/*
 * Request body that carries the device serial to look up.
 */
package com.ys7.enterprise.iot_linking.data.network.dto

import androidx.annotation.Keep
import com.ys7.enterprise.http.request.BaseRequest

@Keep
class DeviceSerialRequest(
    val deviceSerial: String
) : BaseRequest()
