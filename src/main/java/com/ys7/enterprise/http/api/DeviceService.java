package com.ys7.enterprise.http.api;

import com.ys7.enterprise.http.request.BaseRequest;
import com.ys7.enterprise.http.request.ChangeDeviceNameRequest;
import com.ys7.enterprise.http.request.DeviceSimpleRequest;
import com.ys7.enterprise.http.request.DiskDetailRequest;
import com.ys7.enterprise.http.request.RechargeDto;
import com.ys7.enterprise.http.response.bs1.RobotMaintenanceInfo;
import com.ys7.enterprise.http.request.app.ActivateCameraRequest;
import com.ys7.enterprise.http.request.app.AddDeviceRequest;
import com.ys7.enterprise.http.request.app.AddTypeQueryRequest;
import com.ys7.enterprise.http.request.app.CameraEncryptRequest;
import com.ys7.enterprise.http.request.app.CameraListRequest;
import com.ys7.enterprise.http.request.app.ChangeDeviceOrganizationRequest;
import com.ys7.enterprise.http.request.app.CheckDeviceAuthRequest;
import com.ys7.enterprise.http.request.app.CloudMarketAlgorithmListRequest;
import com.ys7.enterprise.http.request.app.CloudStorageTrialRequest;
import com.ys7.enterprise.http.request.app.DeleteChannelRequest;
import com.ys7.enterprise.http.request.app.DeviceInfoListRequest;
import com.ys7.enterprise.http.request.app.DeviceListRequest;
import com.ys7.enterprise.http.request.app.DeviceSerialRequest;
import com.ys7.enterprise.http.request.app.DeviceVoiceRequest;
import com.ys7.enterprise.http.request.app.GetCameraInfoRequest;
import com.ys7.enterprise.http.request.app.GetDeviceApplRequest;
import com.ys7.enterprise.http.request.app.GroupListRequest;
import com.ys7.enterprise.http.request.app.ModifyDefenceRequest;
import com.ys7.enterprise.http.request.app.ModifyDeviceNameRequest;
import com.ys7.enterprise.http.request.app.ModifyValidateCodeRequest;
import com.ys7.enterprise.http.request.app.RemoveDeviceRequest;
import com.ys7.enterprise.http.request.app.SDVideoSettingRequest;
import com.ys7.enterprise.http.request.app.SetCameraDisplayRequest;
import com.ys7.enterprise.http.request.app.SynchroServerCloudRequest;
import com.ys7.enterprise.http.request.app.WorkModePlansRequest;
import com.ys7.enterprise.http.request.app.WorkModeRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.DiskDetailResponse;
import com.ys7.enterprise.http.response.WaterMarkResponse;
import com.ys7.enterprise.http.response.WorkModePlanResponse;
import com.ys7.enterprise.http.response.app.ActiveDeviceLimitRemainBean;
import com.ys7.enterprise.http.response.app.CloudH5ParamResponse;
import com.ys7.enterprise.http.response.app.CloudMarketAlgorithmListResponse;
import com.ys7.enterprise.http.response.app.DeviceAddResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.DeviceInfoListResponse;
import com.ys7.enterprise.http.response.app.DeviceListResponse;
import com.ys7.enterprise.http.response.app.EquipmentIsolation;
import com.ys7.enterprise.http.response.app.TrustTokenBean;
import com.ys7.enterprise.http.response.app.VoicePolicyBean;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.http.response.workbench.DeviceType;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Device, channel and camera calls of the app server (JSON bodies, through RetrofitFactory).
 */
public interface DeviceService {
    @POST("/api/resource/cloud/storage/trial")
    Observable<BaseResponse> cloudStorageTrial(@Body CloudStorageTrialRequest request);

    @POST("/api/resource/device/disk/detail")
    Observable<DiskDetailResponse> getDiskDetail(@Body DiskDetailRequest request);

    @POST("/api/resource/device/type/list")
    Observable<BaseResponse<List<DeviceType>>> getDeviceTypeList();

    @POST("/api/resource/device/app")
    Observable<BaseResponse<AppDataBean>> getDeviceApp(@Body GetDeviceApplRequest request);

    @POST("/api/resource/device/type/app")
    Observable<BaseResponse<AppDataBean>> getDeviceTypeApp(@Body GetDeviceApplRequest request);

    @POST("/api/resource/camera/chkAuth")
    Observable<BaseResponse<String>> checkDeviceAuth(@Body CheckDeviceAuthRequest request);

    @POST("/api/resource/device/add")
    Observable<DeviceAddResponse> addDevice(@Body AddDeviceRequest request);

    @POST("/api/resource/device/modify/name")
    Observable<BaseResponse> modifyDeviceName(@Body ModifyDeviceNameRequest request);

    @POST("/api/resource/device/modify/validateCode")
    Observable<BaseResponse> modifyValidateCode(@Body ModifyValidateCodeRequest request);

    @POST("/api/resource/device/watermark")
    Observable<BaseResponse<WaterMarkResponse>> getWaterMarkInfo(@Body BaseRequest request);

    @POST("/api/resource/device/change/organization")
    Observable<BaseResponse> changeDeviceOrganization(@Body ChangeDeviceOrganizationRequest request);

    @POST("/api/resource/device/info/list/page")
    Observable<DeviceInfoListResponse> getDeviceInfoListPage(@Body DeviceInfoListRequest request);

    @POST("/api/resource/camera/activate")
    Observable<BaseResponse> activateCamera(@Body ActivateCameraRequest request);

    @POST("/api/resource/device/list")
    Observable<DeviceListResponse> getDeviceList(@Body DeviceListRequest request);

    @POST("/api/resource/device/defence")
    Observable<BaseResponse> modifyDefence(@Body ModifyDefenceRequest request);

    @POST("/api/resource/group/device/list")
    Observable<DeviceListResponse> getGroupDeviceList(@Body GroupListRequest request);

    @POST("/api/resource/device/workmode/get")
    Observable<BaseResponse<Integer>> getBatteryIpcWorkMode(@Body WorkModeRequest request);

    @POST("/api/resource/device/workmode/set")
    Observable<BaseResponse> setBatteryIpcWorkMode(@Body WorkModeRequest request);

    @POST("/api/resource/device/workmode/plan/set")
    Observable<BaseResponse> setBatteryIpcWorkModePlan(@Body WorkModePlansRequest request);

    @POST("/api/resource/device/workmode/plan/get")
    Observable<WorkModePlanResponse> getBatteryIpcWorkModePlan(@Body WorkModeRequest request);

    @POST("/api/resource/device/wakeup/status")
    Observable<BaseResponse<Integer>> getWakeUpStatus(@Body DeviceSerialRequest request);

    @POST("/api/resource/device/wakeup")
    Observable<BaseResponse> wakeUpDevice(@Body DeviceSerialRequest request);

    @POST("/api/resource/v2/device/remove")
    Observable<BaseResponse> removeDevice(@Body RemoveDeviceRequest request);

    @POST("/api/resource/camera/list/page")
    Observable<DeviceListResponse> getCameraListPage(@Body CameraListRequest request);

    @POST("/api/resource/camera/display")
    Observable<BaseResponse> setCameraDisplay(@Body SetCameraDisplayRequest request);

    @POST("/api/resource/camera/delete")
    Observable<BaseResponse> deleteChannel(@Body DeleteChannelRequest request);

    @POST("/api/resource/camera/modify/name")
    Observable<BaseResponse> changeCameraName(@Body ChangeDeviceNameRequest request);

    @POST("/api/resource/device/isolation/query")
    Observable<BaseResponse<EquipmentIsolation>> equipmentIsolationQuery(@Body AddTypeQueryRequest request);

    @POST("/api/resource/camera/encrypt")
    Observable<BaseResponse> setCameraEncrypt(@Body CameraEncryptRequest request);

    @POST("/api/resource/device/sdvideo/switch")
    Observable<BaseResponse> sdVideoSettingSwitch(@Body SDVideoSettingRequest request);

    @POST("/api/resource/camera/info")
    Observable<BaseResponse<DeviceBean>> getCameraInfo(@Body GetCameraInfoRequest request);

    @POST("/api/resource/cloud/storage/synchro")
    Observable<BaseResponse> synchroServerCloudStorage(@Body SynchroServerCloudRequest request);

    @POST("/api/resource/device/voice/policy")
    Observable<BaseResponse<VoicePolicyBean>> voicePolicy(@Body DeviceVoiceRequest request);

    @POST("/api/resource/cloud/market/algorithm/list")
    Observable<CloudMarketAlgorithmListResponse> queryCloudMarketAlgorithmList(@Body CloudMarketAlgorithmListRequest request);

    @POST("/api/resource/cloud/h5/params")
    Observable<CloudH5ParamResponse> getCloudH5PayParams(@Body BaseRequest request);

    @POST("/api/resource/device/highrisk/permission")
    Observable<BaseResponse> highRiskPermission(@Body DeviceSerialRequest request);

    @POST("/api/resource/device/active/limit/remain")
    Observable<BaseResponse<ActiveDeviceLimitRemainBean>> queryActiveDeviceLimitRemain(@Body BaseRequest request);

    @POST("/api/resource/device/highrisk/online/confirm")
    Observable<BaseResponse> highRiskOnlineConfirm(@Body DeviceSerialRequest request);

    @POST("/api/resource/device/highrisk/offline/confirm")
    Observable<BaseResponse> highRiskOfflineConfirm(@Body DeviceSerialRequest request);

    @POST("/api/user/trust/token")
    Call<BaseResponse<TrustTokenBean>> getTrustToken();

    /**
     * PUT of the voice file to the full signed url that voicePolicy gave.
     */
    @PUT
    Observable<ResponseBody> uploadVoice(@Url String url, @Body RequestBody file);

    /**
     * Recharge details (SIM card) of a cellular device.
     */
    @POST("/api/resource/device/recharge/query")
    Observable<BaseResponse<RechargeDto>> queryRecharge(@Body DeviceSimpleRequest request);

    /**
     * Maintenance (service life) of a sweeping robot.
     */
    @POST("/api/resource/sweep/robot/maintenance/list")
    Observable<BaseResponse<List<RobotMaintenanceInfo>>> queryMaintainListWithDeviceSerial(@Body DeviceSimpleRequest request);
}
