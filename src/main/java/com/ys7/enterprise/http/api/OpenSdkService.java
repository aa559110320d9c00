/*
 * Declares the Retrofit endpoints the app uses for cloud device management: listing devices and
 * cameras, reading and toggling device switches, defence plans, presets, voices, storage,
 * upgrades, sensitivity and recordings. Retrofit builds the implementation. Each method maps its
 * arguments onto a path, query string, form body, headers or serialized body, and names the type
 * the reply is converted into. Most calls return an RxJava Observable that sends its request when
 * subscribed. The two recording lookups return a Call, which the caller must execute or enqueue.
 * Paths with a leading slash resolve from the host root of the base URL; the two without one
 * resolve against the base URL's own path.
 */
package com.ys7.enterprise.http.api;

import com.google.gson.JsonObject;
import com.ys7.enterprise.http.request.app.ActivateRequestV2;
import com.ys7.enterprise.http.request.app.ChallengeRequestV2;
import com.ys7.enterprise.http.response.AllDefencePlanResponse;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.BaseResponseV2;
import com.ys7.enterprise.http.response.CaptureCameraResponse;
import com.ys7.enterprise.http.response.CloudBackRecordFile;
import com.ys7.enterprise.http.response.PrefixBean;
import com.ys7.enterprise.http.response.VoiceBaseResponse;
import com.ys7.enterprise.http.response.VoiceListBaseResponse;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.http.response.opensdk.ActivateResponseV2;
import com.ys7.enterprise.http.response.opensdk.ChallengeResponseV2;
import com.ys7.enterprise.http.response.opensdk.CloudsVideoDay;
import com.ys7.enterprise.http.response.opensdk.DeviceCodeStreamBean;
import com.ys7.enterprise.http.response.opensdk.EZVideoRecord;
import com.ys7.enterprise.http.response.opensdk.LocalVideoDay;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceCapacityResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceListResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceStorageResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceUpgradeStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceVersionResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetCameraListResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetDefencePlanResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetDetectionStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetFulldayRecordStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetLightStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetSceneStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetSoundStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetSslStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkPresetAddResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkPresetClearResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkPresetMoveResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkProbDeviceInfoResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkSetLightStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkSetSceneStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkSetSoundStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkSetSslStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkSetStatusResponse;
import com.ys7.enterprise.http.response.opensdk.SensitivityDto;
import com.ys7.enterprise.http.response.opensdk.StepBean;
import com.ys7.enterprise.http.response.opensdk.UserTokenResponse;
import com.ys7.enterprise.http.response.ys.YsBaseResponse;
import com.ys7.enterprise.http.response.ys.YsNewBaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Holds no state: each instance comes from Retrofit.create and turns every annotated method into
 * one HTTP request. A method with no accessToken or header argument carries no credential of its
 * own, so any credential it needs must come from the client that built the service. Two endpoints
 * appear twice with different reply types: the capacity endpoint, and the keyValue devconfig GET
 * shared by getVoice and getDevconfig.
 */
public interface OpenSdkService {
    @FormUrlEncoded
    @POST("/api/lapp/device/list")
    Observable<OpenSdkDeviceListResponse> getDeviceList(@Field("pageStart") int pageStart,
                                                                          @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("/api/lapp/device/camera/list")
    Observable<OpenSdkGetCameraListResponse> getCameraList(@Field("deviceSerial") String deviceSerial);

    /**
     * Reads the single defence plan of a device, which setDefencePlan writes. The multi-period
     * plan is read and written through getDefenceAllPlan and setDefenceMorePlan, on different
     * endpoints and with different reply types.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/defence/plan/get")
    Observable<OpenSdkGetDefencePlanResponse> getDefencePlan(@Field("deviceSerial") String deviceSerial);

    /**
     * All five values travel as strings exactly as passed, enable included. The caller must
     * prepare the time, period and flag formats before calling, because nothing here converts
     * them. A null value is left out of the form rather than sent empty. The reply is a raw
     * BaseResponse with no payload type.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/defence/plan/set")
    Observable<BaseResponse> setDefencePlan(@Field("deviceSerial") String deviceSerial,
                                                       @Field("startTime") String startTime,
                                                       @Field("stopTime") String stopTime,
                                                       @Field("period") String period,
                                                       @Field("enable") String enable);

    /**
     * The only call here that names its int field channel rather than channelNo; channel 1 is sent
     * as channel=1.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/status/get")
    Observable<OpenSdkDeviceStatusResponse> getDeviceStatus(@Field("deviceSerial") String deviceSerial,
                                                                          @Field("channel") int channel);

    /**
     * Reads the upgrade state of one device by serial. deviceUpgrade and deviceUpgradeV2 further
     * down post to different paths to start an upgrade.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/upgrade/status")
    Observable<OpenSdkDeviceUpgradeStatusResponse> getDeviceUpgradeStatus(@Field("deviceSerial") String deviceSerial);

    /**
     * Single-field form request whose reply is converted into OpenSdkDeviceVersionResponse.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/version/info")
    Observable<OpenSdkDeviceVersionResponse> getDeviceVersion(@Field("deviceSerial") String deviceSerial);

    /**
     * Reads the full-day recording switch for a serial only. setFulldayRecordStatus writes it and
     * also needs an int enable and an int channelNo.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/fullday/record/switch/status")
    Observable<OpenSdkGetFulldayRecordStatusResponse> getFulldayRecordStatus(@Field("deviceSerial") String deviceSerial);

    /**
     * The type string is sent unchanged and picks which detection switch is read.
     * setDetectionStatus takes the same type string together with enable and channelNo.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/intelligence/detection/switch/status")
    Observable<OpenSdkGetDetectionStatusResponse> getDetectionStatus(@Field("deviceSerial") String deviceSerial,
                                                                                   @Field("type") String type);

    /**
     * Reads the scene switch; setSceneStatus below writes it.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/scene/switch/status")
    Observable<OpenSdkGetSceneStatusResponse> getSceneStatus(@Field("deviceSerial") String deviceSerial);

    /**
     * channelNo and enable are Strings here, while the detection and full-day setters take ints.
     * Both end up as decimal text in the form, so passing "1" here and 1 there gives the same
     * enable=1.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/scene/switch/set")
    Observable<OpenSdkSetSceneStatusResponse> setSceneStatus(@Field("deviceSerial") String deviceSerial,
                                                                           @Field("channelNo") String channelNo,
                                                                           @Field("enable") String enable);

    /**
     * Reads the ssl switch of a device; the reply is converted into OpenSdkGetSslStatusResponse.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/ssl/switch/status")
    Observable<OpenSdkGetSslStatusResponse> getSslStatus(@Field("deviceSerial") String deviceSerial);

    /**
     * Reads the mobile status switch; setStatus below writes the same switch on the matching set
     * path.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/mobile/status/get")
    Observable<OpenSdkGetStatusResponse> getStatus(@Field("deviceSerial") String deviceSerial);

    /**
     * Shares its endpoint and field with getDeviceCapacityString. This variant converts the reply
     * into OpenSdkDeviceCapacityResponse, while that one keeps the payload as a JsonObject for
     * reading keys directly.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/capacity")
    Observable<OpenSdkDeviceCapacityResponse> getDeviceCapacity(@Field("deviceSerial") String deviceSerial);

    /**
     * Every form field comes from the map, one field per entry. Retrofit throws
     * IllegalArgumentException when building the request if the map, a key or a value is null.
     * Optional entries must therefore be left out of the map rather than set to null. The capture
     * result arrives as the payload of BaseResponse.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/capture")
    Observable<BaseResponse<CaptureCameraResponse>> captureCamera(
            @FieldMap Map<String, String> params);

    /**
     * The request object is serialized into the body by the converter registered on the Retrofit
     * instance, and the map's entries become headers. format is appended to the query string and
     * skipped when null. A null header map, header name or header value makes Retrofit throw while
     * building the request.
     */
    @PUT("/api/hikvision/ISAPI/System/activateV2")
    Observable<ActivateResponseV2> activateV2(@HeaderMap Map<String, String> headers,
                                                                @Body ActivateRequestV2 activateRequest,
                                                                @Query("format") String format);

    /**
     * Posts the challenge request with the same header-map, body and format handling as
     * activateV2, and converts the reply into ChallengeResponseV2.
     */
    @POST("/api/hikvision/ISAPI/Security/challengeV2")
    Observable<ChallengeResponseV2> challengeV2(@HeaderMap Map<String, String> headers,
                                                                  @Body ChallengeRequestV2 challengeRequest,
                                                                  @Query("format") String format);

    /**
     * Mixes two carriers: the map's entries become request headers, while accessToken and
     * deviceSerial go into the form body. The reply is read as YsBaseResponse rather than
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("/api/v3/device/checkauth/usertouch")
    Observable<YsBaseResponse> checkAuthUserTouch(@HeaderMap Map<String, String> headers,
                                                                @Field("accessToken") String accessToken,
                                                                @Field("deviceSerial") String deviceSerial);

    /**
     * Takes the same three string fields as setSceneStatus, but posts them to the mobile status
     * set path, the write side of getStatus.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/mobile/status/set")
    Observable<OpenSdkSetStatusResponse> setStatus(@Field("deviceSerial") String deviceSerial,
                                                                     @Field("channelNo") String channelNo,
                                                                     @Field("enable") String enable);

    /**
     * index is an int written as decimal text next to the string channelNo. presetMove sends its
     * position in a field of the same name.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/preset/clear")
    Observable<OpenSdkPresetClearResponse> presetClear(@Field("deviceSerial") String deviceSerial,
                                                                     @Field("channelNo") String channelNo,
                                                                     @Field("index") int index);

    /**
     * Sends only the device and channel, with no index field, unlike presetClear and presetMove.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/preset/add")
    Observable<OpenSdkPresetAddResponse> presetAdd(@Field("deviceSerial") String deviceSerial,
                                                                 @Field("channelNo") String channelNo);

    /**
     * Same field layout as presetClear, with index as an int, posted to the move path.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/preset/move")
    Observable<OpenSdkPresetMoveResponse> presetMove(@Field("deviceSerial") String deviceSerial,
                                                                   @Field("channelNo") String channelNo,
                                                                   @Field("index") int index);

    /**
     * Device details arrive as the payload of the generic BaseResponse, typed as DeviceInfoBean.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/info")
    Observable<BaseResponse<DeviceInfoBean>> queryDeviceInfo(@Field("deviceSerial") String deviceSerial);

    /**
     * Reads the light switch; setDeviceLightStatus writes it.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/light/switch/status")
    Observable<OpenSdkGetLightStatusResponse> queryDeviceLightStatus(@Field("deviceSerial") String deviceSerial);

    /**
     * Reads the sound switch; setDeviceSoundStatus writes it.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/sound/switch/status")
    Observable<OpenSdkGetSoundStatusResponse> queryDeviceSoundStatus(@Field("deviceSerial") String deviceSerial);

    /**
     * Same three string fields as the other switch setters, posted to the light switch set path.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/light/switch/set")
    Observable<OpenSdkSetLightStatusResponse> setDeviceLightStatus(@Field("deviceSerial") String deviceSerial,
                                                                                 @Field("channelNo") String channelNo,
                                                                                 @Field("enable") String enable);

    /**
     * Same three string fields as setDeviceLightStatus, posted to the sound switch set path.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/sound/switch/set")
    Observable<OpenSdkSetSoundStatusResponse> setDeviceSoundStatus(@Field("deviceSerial") String deviceSerial,
                                                                                 @Field("channelNo") String channelNo,
                                                                                 @Field("enable") String enable);

    @FormUrlEncoded
    @POST("/api/lapp/cloud/storage/device/info")
    Observable<OpenSdkDeviceStorageResponse> queryDeviceStorageStatus(@Field("deviceSerial") String deviceSerial,
                                                                                    @Field("channelNo") String channelNo,
                                                                                    @Field("phone") String phone);

    /**
     * Uses a path outside the lapp prefix and takes every form field from the map. A null map, key
     * or value is rejected in the same way as in captureCamera.
     */
    @FormUrlEncoded
    @POST("/api/device/searchDeviceInfo")
    Observable<OpenSdkProbDeviceInfoResponse> probDeviceInfo(@FieldMap Map<String, String> params);

    /**
     * 删除设备语音
     *
     * @param deviceSerial 设备标识
     * @param voiceName    语音名
     * @param voiceUrl     语音URL
     * @return
     */
    @DELETE("/api/route/voice/v3/devices/voices")
    Observable<VoiceBaseResponse> deleteDevicesVoices(
            @Query("deviceSerial") String deviceSerial,
            @Query("voiceName") String voiceName,
            @Query("voiceUrl") String voiceUrl,
            @Query("voiceId") int voiceId);

    /**
     * 查询语音列表
     *
     * @param deviceSerial 设备标识
     * @return
     */
    @GET("/api/route/voice/v3/devices/voices")
    Observable<VoiceListBaseResponse> queryDevicesVoices(
            @Query("deviceSerial") String deviceSerial);

    /**
     * 修改设备名称
     *
     * @param deviceSerial
     * @param deviceName
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/name/update")
    Observable<BaseResponse> changeDeviceName(@Field("deviceSerial") String deviceSerial,
                                                         @Field("deviceName") String deviceName);

    /**
     * 设备升级
     *
     * @param deviceSerial
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/upgrade")
    Observable<BaseResponse> deviceUpgrade(@Field("deviceSerial") String deviceSerial);

    /**
     * 设备升级（V2）
     *
     * @param deviceSerial
     * @return
     */
    @FormUrlEncoded
    @POST("/api/device/upgrade")
    Observable<BaseResponseV2> deviceUpgradeV2(@Field("deviceSerial") String deviceSerial,
                                                                   @Field("clientType") String clientType,
                                                                   @Field("featureCode") String featureCode,
                                                                   @Field("osVersion") String osVersion,
                                                                   @Field("appName") String appName,
                                                                   @Field("netType") String netType,
                                                                   @Field("appID") String appID,
                                                                   @Field("appKey") String appKey,
                                                                   @Field("sdkVersion") String sdkVersion,
                                                                   @Field("accessToken") String accessToken);

    /**
     * channelNo and command are ints written as decimal text. The command value is passed through
     * unchanged, so which mirror operation it selects is decided by the server, not here.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/ptz/mirror")
    Observable<BaseResponse> controlVideoFlip(@Field("deviceSerial") String deviceSerial,
                                                         @Field("channelNo") int channelNo,
                                                         @Field("command") int command);

    /**
     * 获取设备区域前缀
     * @param deviceModel
     * @return
     */
    @FormUrlEncoded
    @POST("/api/route/userdevicetob/device/prefix/get")
    Observable<BaseResponse<PrefixBean>> getDevicePrefix(@Field("deviceModel") String deviceModel);

    /**
     * 获取设备配置步骤
     * @param deviceModel
     * @return
     */
    @FormUrlEncoded
    @POST("/api/route/userdevicetob/device/config/get")
    Observable<BaseResponse<List<StepBean>>> getDeviceConfig(@Field("deviceModel") String deviceModel);

    /**
     * 设置告警声音与开关
     * @param deviceSerial
     * @param enable
     * @param soundType
     * @param voiceId
     * @return
     */
    @PUT("/api/route/alarm/v3/devices/{deviceSerial}/alarm/sound")
    Observable<VoiceBaseResponse> alarmSound(@Path("deviceSerial") String deviceSerial,
                                                        @Query("enable") int enable,
                                                        @Query("soundType") int soundType,
                                                        @Query("voiceId") int voiceId);
    /**
     * 修改设备语音
     *
     * @param deviceSerial 设备标识
     * @param voiceName    语音名
     * @param voiceUrl     语音URL
     * @return
     */
    @PUT("/api/route/voice/v3/devices/voices")
    Observable<VoiceBaseResponse> alterDevicesVoices(
            @Query("deviceSerial") String deviceSerial,
            @Query("voiceName") String voiceName,
            @Query("voiceUrl") String voiceUrl,
            @Query("voiceId") int voiceId);

    /**
     * 添加设备语音
     *
     * @param deviceSerial 设备标识
     * @param voiceName    语音名
     * @param voiceUrl     语音URL
     * @return
     */
    @FormUrlEncoded
    @POST("/api/route/voice/v3/devices/voices")
    Observable<VoiceBaseResponse> devicesVoices(
            @Field("deviceSerial") String deviceSerial,
            @Field("voiceName") String voiceName,
            @Field("voiceUrl") String voiceUrl);

    /**
     * 查询布撤防计划（全量）
     *
     * @param channelNo
     * @param deviceId
     * @param planType
     * @return
     */
    @GET("/api/deviceconfig/toB/v3/devconfig/v2/allPlan")
    Observable<AllDefencePlanResponse> getDefenceAllPlan(@Query("channelNo") int channelNo,
                                                                    @Query("deviceSerial") String deviceId,
                                                                    @Query("timingPlanType") int planType);

    /**
     * 设置布撤防计划（多时间段）
     *
     * @param deviceId
     * @param channelNo
     * @param enable
     * @param timerDefenceQosStr
     * @return
     */
    @PUT("/api/route/deviceConfig/toB/v3/devconfig/v1/defence")
    Observable<VoiceBaseResponse> setDefenceMorePlan(@Query("deviceSerial") String deviceId,
                                                                    @Query("channelNo") int channelNo,
                                                                    @Query("enable") int enable,
                                                                    @Query("timerDefenceQos") String timerDefenceQosStr);

    /**
     * 设置设备码流
     *
     * @param deviceId
     * @param videoEncodeType
     * @param channelNo
     * @param mainStreamType
     * @param subStreamType
     * @return
     */
    @PUT("/api/deviceconfig/toB/v3/devconfig/video/encode")
    Observable<DeviceCodeStreamBean> setDeviceCodeStream(
            @Query("deviceSerial") String deviceId,
            @Query("encode") String videoEncodeType,
            @Query("channelNo") int channelNo,
            @Query("setMain") int mainStreamType,
            @Query("setSub") int subStreamType);


    /**
     * 遍历云存时间表
     *
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("/api/service/cloudrecord/video/info/list")
    Call<YsNewBaseResponse<List<CloudBackRecordFile>>> getCloudBackRecordFileList(
            @Header("deviceSerial") String deviceSerial,
            @Header("localIndex") int localIndex,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("spaceId") String spaceId, @Query("accessToken") String accessToken);

    /**
     * Returns a Call instead of an Observable, so the request runs only when the caller invokes
     * execute or enqueue. A Call can run once, so a retry needs clone. Although it is a POST,
     * every argument goes into the query string, and Retrofit sends an empty body. startTime and
     * endTime are longs rendered as decimal text, and nothing here fixes their unit.
     */
    @POST("/api/lapp/video/by/time")
    Call<BaseResponse<List<EZVideoRecord>>> getVideoRecord(
            @Query("deviceSerial") String deviceSerial,
            @Query("channelNo") int deviceChannelNo,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime,
            @Query("recType") int reType);

    /**
     * 获取用户信息交互Token
     *
     * @return
     */
    @GET("/api/v3/userdevices/token")
    Observable<UserTokenResponse> getUserToken();

    /**
     * 获取云回放视频日期列表
     *
     * @param channelNo
     * @param deviceId
     * @return
     */
    @GET("api/route/clouds/videoDays")
    Observable<BaseResponse<List<CloudsVideoDay>>> getCloudsVideoDays(@Query("channelNo") int channelNo,
                                                                                     @Query("deviceSerial") String deviceId);

    /**
     * 设置设备布撤防
     * @param deviceSerial
     * @param accessToken
     * @param enable
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v3/das/device/defence")
    Observable<BaseResponse> deviceDefence(@Field("accessToken") String accessToken,
                                                          @Field("deviceSerial") String deviceSerial,
                                                          @Field("status") int enable);

    /**
     * 设置设备开关状态
     * @param deviceSerial
     * @param channelNo
     * @param enable
     * @param type
     * @return
     */
    @PUT("/api/route/device/status/{deviceSerial}/{channelNo}/{enable}/{type}/switchStatus")
    Observable<BaseResponse> switchStatus(@Path("deviceSerial") String deviceSerial,
                                                            @Path("channelNo") int channelNo,
                                                            @Path("enable") int enable,
                                                            @Path("type") int type);

    // 设备配置
    @GET("/api/route/device/devconfig/keyValue/{deviceSerial}/{channelNo}/op")
    Observable<BaseResponse<String>> getVoice(@Path("channelNo") int channelNo,
                                                            @Path("deviceSerial") String deviceSerial,
                                                            @Query("key") String key);

    /**
     * 传递设备SerialNo获取配置项
     *
     * @param deviceSerial
     * @param key
     */
    @GET("/api/route/device/devconfig/keyValue/{deviceSerial}/{channelNo}/op")
    Observable<BaseResponse<String>> getDevconfig(@Path("channelNo") int channelNo,
                                                                @Path("deviceSerial") String deviceSerial,
                                                                @Query("key") String key);

    /**
     * 传递设备SerialNo设置配置项
     *
     * @param deviceSerial
     * @param key
     * @param value
     */
    @PUT("api/route/device/devconfig/keyValue/{deviceSerial}/{channelNo}/op")
    Observable<BaseResponse<String>> setDevconfig(@Path("channelNo") int channelNo,
                                                                @Path("deviceSerial") String deviceSerial,
                                                                @Query("key") String key,
                                                                @Query("value") String value);

    /**
     * 传递设备SerialNo获取当前开关
     *
     * @param deviceSerial
     * @return
     */
    @GET("/api/route/device/status/{deviceSerial}/switch/status/list")
    Observable<BaseResponse<String>> switchStatusList(@Path("deviceSerial") String deviceSerial);

    /**
     * 查询算法灵敏度配置
     *
     * @param deviceId
     * @param accessToken
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/algorithm/config/get")
    Observable<BaseResponse<List<SensitivityDto>>> querySensitivity(
            @Field("accessToken") String accessToken,

            @Field("deviceSerial") String deviceId);

    /**
     * 设置算法灵敏度
     *
     * @param deviceId
     * @param type
     * @param holds
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/algorithm/config/set")
    Observable<BaseResponse<Boolean>> setSensitivity(
            @Field("accessToken") String accessToken,
            @Field("deviceSerial") String deviceId,
            @Field("type") int type, @Field("value") int holds);

    /**
     * 设置智能检测开关状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/intelligence/detection/switch/set")
    Observable<BaseResponse> setDetectionStatus(@Field("deviceSerial") String deviceSerial,
                                                           @Field("enable") int enable,
                                                           @Field("channelNo") int channelNo,
                                                           @Field("type") String type);

    /**
     * 设置全天录像开关状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/fullday/record/switch/set")
    Observable<BaseResponse> setFulldayRecordStatus(@Field("deviceSerial") String deviceSerial,
                                                               @Field("enable") int enable,
                                                               @Field("channelNo") int channelNo);

    /**
     * 查询设备能力集
     *
     * @param deviceSerial
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/capacity")
    Observable<BaseResponse<JsonObject>> getDeviceCapacityString(@Field("deviceSerial") String deviceSerial);

    /**
     * 查询视频录像存储
     *
     * @param channelNo
     * @param deviceId
     * @param startTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/video/local/time")
    Observable<BaseResponse<List<LocalVideoDay>>> getLocalVideoDays(@Field("channelNo") int channelNo,
                                                                                  @Field("deviceSerial") String deviceId,
                                                                                  @Field("startTime") String startTime,
                                                                                  @Field("endTime") String endTime);
}
