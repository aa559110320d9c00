package com.ys7.enterprise.iot_linking.data.network;

import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.iot_linking.data.network.dto.DeviceSerialInfo;
import com.ys7.enterprise.iot_linking.data.network.dto.DeviceSerialRequest;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The cloud's record of a device that joined the company through the IoT setup. */
public interface IoTNetWorkApi {
    @POST("/api/resource/iot/device/serial/info")
    Observable<BaseResponse<DeviceSerialInfo>> getDeviceSerialInfo(@Body DeviceSerialRequest request);
}
