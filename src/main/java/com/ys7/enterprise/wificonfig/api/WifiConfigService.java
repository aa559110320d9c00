/*
 * Retrofit interface for the Wi-Fi setup flow, using two request styles. Form-encoded posts carry
 * a single deviceModel or deviceSerial field. The other posts send a request object as the body,
 * serialized by the converter of whatever Retrofit instance builds the interface. WifiConfigApi
 * builds this interface from two different factories, RetrofitFactory and OpenSdkFactory,
 * depending on the call.
 */
package com.ys7.enterprise.wificonfig.api;

import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.wificonfig.api.bean.PrefixBean;
import com.ys7.enterprise.wificonfig.api.bean.StepBean;
import com.ys7.enterprise.wificonfig.api.request.AddDeviceRequest;
import com.ys7.enterprise.wificonfig.api.request.CheckDeviceAuthRequest;
import com.ys7.enterprise.wificonfig.api.request.DeviceSerialRequest;
import com.ys7.enterprise.wificonfig.api.request.SearchDeviceRequest;
import com.ys7.enterprise.wificonfig.api.response.DeviceAddResponse;
import com.ys7.enterprise.wificonfig.api.response.DeviceInfoResponse;
import com.ys7.enterprise.wificonfig.api.response.OpenSdkGetCameraListResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WifiConfigService {

    @FormUrlEncoded
    @POST("/api/route/userdevicetob/device/prefix/get")
    Observable<BaseResponse<PrefixBean>> getDevicePrefix(@Field("deviceModel") String deviceModel);


    /**
     * Annotation order does not matter to Retrofit; this is also a form post with one deviceSerial
     * field.
     */
    @POST("/api/lapp/device/camera/list")
    @FormUrlEncoded
    Observable<OpenSdkGetCameraListResponse> getCameraList(@Field("deviceSerial") String deviceSerial);


    /**
     * 校验用户表当前用户操作设备权限
     */
    @POST("/api/resource/userdevice/op/permission")
    Observable<BaseResponse> checkOpPermission(@Body DeviceSerialRequest serial);

    /**
     * Declared with a raw BaseResponse, so callers get no typed data payload.
     */
    @POST("/api/resource/userdevice/permission")
    Observable<BaseResponse> checkPermission(@Body DeviceSerialRequest serial);

    /**
     * The response type is DeviceAddResponse itself, not a BaseResponse wrapper.
     */
    @POST("/api/resource/device/add")
    Observable<DeviceAddResponse> addDevice(@Body AddDeviceRequest req);

    /**
     * Raw BaseResponse as well; only the status fields of the base type are usable.
     */
    @POST("/api/resource/device/refresh")
    Observable<BaseResponse> refreshDevice(@Body DeviceSerialRequest serial);

    /**
     * The generic argument makes the response's data a String.
     */
    @POST("/api/resource/camera/chkAuth")
    Observable<BaseResponse<String>> checkDeviceAuth(@Body CheckDeviceAuthRequest request);

    /**
     * The form field deviceModel selects which model's step list comes back.
     */
    @FormUrlEncoded
    @POST("/api/route/userdevicetob/device/config/get")
    Observable<BaseResponse<List<StepBean>>> getDeviceConfig(
        @Field("deviceModel") String deviceModel);

    /**
     * The body is a SearchDeviceRequest. The model field is only filled by the caller when it is
     * non-empty.
     */
    @POST("/api/resource/device/searchDeviceInfo")
    Observable<DeviceInfoResponse> searchDeviceInfo(@Body SearchDeviceRequest request);

    /**
     * 实时获取设备状态
     */
    @POST("/api/resource/userdevice/realtimestatus")
    Observable<BaseResponse> getRealtimeStatus(@Body DeviceSerialRequest serial);

}
