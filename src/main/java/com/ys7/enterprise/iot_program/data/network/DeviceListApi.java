package com.ys7.enterprise.iot_program.data.network;

import com.ys7.enterprise.http.request.DeviceSimpleRequest;
import com.ys7.enterprise.http.request.app.ModifyDeviceNameRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.iot_program.data.AlarmNoDisturbResp;
import com.ys7.enterprise.iot_program.data.DeviceConnectionInfoResp;
import com.ys7.enterprise.iot_program.data.DeviceListResp;
import com.ys7.enterprise.iot_program.data.DeviceStatusExtInfoResp;
import com.ys7.enterprise.iot_program.data.DeviceStatusInfoResp;
import com.ys7.enterprise.iot_program.data.DeviceSwitchStatusInfoResp;
import com.ys7.enterprise.iot_program.data.network.dto.SaasDeviceMetaDto;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 设备列表
 */
public interface DeviceListApi {
    /**
     * 获取设备信息
     *
     * @param deviceSerial
     * @param params
     * @return
     */
    @GET("/api/v3/devices/resources/{deviceSerial}")
    Observable<DeviceListResp> getDeviceResources(@Path("deviceSerial") String deviceSerial, @HeaderMap Map<String, String> params);

    /**
     * 删除设备
     *
     * @param request
     * @return
     */
    @POST("/api/resource/v2/device/remove")
    Observable<BaseResponse> removeDevice(@Body DeviceSimpleRequest request);

    /**
     * 修改设备名称
     *
     * @param request
     * @return
     */
    @POST("/api/resource/device/modify/name")
    Observable<BaseResponse> modifyDeviceName(@Body ModifyDeviceNameRequest request);

    /**
     * 获取设备元数据
     *
     * @param request
     * @return
     */
    @POST("/api/resource/device/metadata")
    Call<BaseResponse<SaasDeviceMetaDto>> getDeviceMetadata(@Body DeviceSimpleRequest request);


    /**
     * 获取多个设备最新的状态信息列表
     *
     * @param deviceSerials 设备序列号
     * @param params
     * @return
     */
    @GET("/api/v3/devices/statusInfo")
    Call<DeviceStatusInfoResp> getStatusInfo(@Query("deviceSerials") String deviceSerials, @HeaderMap Map<String, String> params);

    /**
     * 获取多个设备最新的状态扩展信息列表
     *
     * @param deviceSerials 设备序列号
     * @param params
     * @return
     */
    @GET("/api/v3/devices/statusExtInfo")
    Call<DeviceStatusExtInfoResp> getStatusExtInfo(@Query("deviceSerials") String deviceSerials, @HeaderMap Map<String, String> params);

    /**
     * 获取多个设备最新的免打扰信息列表(智能报警)
     *
     * @param deviceSerials 设备序列号
     * @param params
     * @return
     */
    @GET("/api/v3/devices/alarmNodisturbInfo")
    Call<AlarmNoDisturbResp> getAlarmNoDisturbInfo(@Query("deviceSerials") String deviceSerials, @HeaderMap Map<String, String> params);

    /**
     * 获取多个设备最新的连接信息列表
     *
     * @param deviceSerials   设备序列号
     * @param isExperience
     * @param params
     * @return
     */
    @GET("/api/v3/devices/connectionInfo")
    Call<DeviceConnectionInfoResp> getConnectionInfo(@Query("deviceSerials") String deviceSerials, @Query("isExperience") boolean isExperience, @HeaderMap Map<String, String> params);

    /**
     * 获取多个设备最新的开关状态信息列表
     *
     * @param deviceSerials 设备序列号
     * @param params
     * @return
     */
    @GET("/api/v3/devices/switchStatusInfo")
    Call<DeviceSwitchStatusInfoResp> getSwitchStatusInfo(@Query("deviceSerials") String deviceSerials, @HeaderMap Map<String, String> params);


}
