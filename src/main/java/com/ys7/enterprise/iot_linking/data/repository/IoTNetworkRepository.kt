/*
 * Fetches a device's serial-number details over Retrofit and unwraps the server's response
 * envelope into a plain DeviceSerialInfo stream, with failures surfaced as EZException.
 */
package com.ys7.enterprise.iot_linking.data.repository

import com.ys7.enterprise.http.factory.RetrofitFactory
import com.ys7.enterprise.http.response.BaseResponse
import com.ys7.enterprise.iot_linking.data.EZException
import com.ys7.enterprise.iot_linking.data.network.IoTNetWorkApi
import com.ys7.enterprise.iot_linking.data.network.dto.DeviceSerialInfo
import com.ys7.enterprise.iot_linking.data.network.dto.DeviceSerialRequest
import io.reactivex.Observable

object IoTNetworkRepository {

    fun fetchDeviceSerialInfo(deviceSerial: String): Observable<DeviceSerialInfo> {
        val request = DeviceSerialRequest(deviceSerial)
        return RetrofitFactory.getInstance().createService(IoTNetWorkApi::class.java).getDeviceSerialInfo(request)
            .map { extractData(it) }
    }

    /**
     * A response not marked successful throws with the server's message; a successful one with
     * null data throws with a fixed message. Because the throw happens inside map, either case
     * reaches subscribers as onError.
     */
    private fun extractData(it: BaseResponse<DeviceSerialInfo>): DeviceSerialInfo {
        if (!it.succeed()) {
            throw EZException(it.msg)
        }
        return it.data ?: throw EZException("添加失败")
    }
}
