package com.ys7.enterprise.http.api.impl;

import com.google.gson.JsonObject;
import com.ys7.enterprise.http.api.OpenSdkService;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.factory.OpenSdkFactory;
import com.ys7.enterprise.http.response.AllDefencePlanResponse;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.BaseResponseV2;
import com.ys7.enterprise.http.response.CaptureCameraResponse;
import com.ys7.enterprise.http.response.PrefixBean;
import com.ys7.enterprise.http.response.VoiceBaseResponse;
import com.ys7.enterprise.http.response.VoiceListBaseResponse;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.http.response.opensdk.CloudsVideoDay;
import com.ys7.enterprise.http.response.opensdk.DeviceCodeStreamBean;
import com.ys7.enterprise.http.response.opensdk.LocalVideoDay;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceCapacityResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceStorageResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceUpgradeStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceVersionResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetCameraListResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetFulldayRecordStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetSceneStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkSetLightStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkSetSceneStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkSetSoundStatusResponse;
import com.ys7.enterprise.http.response.opensdk.SensitivityDto;
import com.ys7.enterprise.http.response.opensdk.StepBean;
import com.ys7.enterprise.http.response.opensdk.UserTokenResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Static entry points for the open-platform calls. Each creates OpenSdkService from OpenSdkFactory
 * (default instance, or the one chosen by the type argument), so OpenSdkInterceptor adds the access
 * token; results come on the Android main thread.
 */
public class OpenSdkApi {
    /**
     * devconfig key of the night vision mode.
     */
    private static final String KEY_NIGHT_VISION = "NightVision_Model";
    /**
     * devconfig key of the alarm voice.
     */
    private static final String KEY_ALARM_VOICE = "Alarm_Voice";
    /**
     * devconfig key of the alarm sound mode (the soundType that alarmSound sets).
     */
    private static final String KEY_ALARM_SOUND_MODE = "Alarm_Sound_Mode";

    public static void alarmSound(String deviceSerial, int enable, int soundType, int voiceId, Observer<VoiceBaseResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).alarmSound(deviceSerial, enable, soundType, voiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void alterDevicesVoices(String deviceSerial, String voiceName, String voiceUrl, int voiceId, Observer<VoiceBaseResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).alterDevicesVoices(deviceSerial, voiceName, voiceUrl, voiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void captureCamera(Map<String, String> params, int isTrust, Observer<BaseResponse<CaptureCameraResponse>> callback) {
        OpenSdkFactory.getInstance(isTrust).create(OpenSdkService.class).captureCamera(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void controlVideoFlip(String deviceSerial, int channelNo, Observer<BaseResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).controlVideoFlip(deviceSerial, channelNo, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void deleteDevicesVoices(String deviceSerial, String voiceName, String voiceUrl, int voiceId, Observer<VoiceBaseResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).deleteDevicesVoices(deviceSerial, voiceName, voiceUrl, voiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void deviceDefence(String deviceSerial, boolean defence, Observer<BaseResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).deviceDefence(HttpCache.getInstance().getEzAccessToken(), deviceSerial, defence ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void deviceUpgradeV2(String deviceSerial, String clientType, String featureCode, String osVersion, String appName, String netType, String appID, String appKey, String sdkVersion, String accessToken, Observer<BaseResponseV2> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).deviceUpgradeV2(deviceSerial, clientType, featureCode, osVersion, appName, netType, appID, appKey, sdkVersion, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void devicesVoices(String deviceSerial, String voiceName, String voiceUrl, Observer<VoiceBaseResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).devicesVoices(deviceSerial, voiceName, voiceUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getCameraList(String deviceSerial, Observer<OpenSdkGetCameraListResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getCameraList(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getCloudsVideoDays(int channelNo, String deviceSerial, Observer<BaseResponse<List<CloudsVideoDay>>> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getCloudsVideoDays(channelNo, deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getConfigToken(Observer<UserTokenResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getUserToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getDefenceAllPlan(int channelNo, String deviceSerial, int planType, Observer<AllDefencePlanResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getDefenceAllPlan(channelNo, deviceSerial, planType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getDevconfig(int channelNo, String deviceSerial, Observer<BaseResponse<String>> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getDevconfig(channelNo, deviceSerial, KEY_NIGHT_VISION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getDeviceCapacity(String deviceSerial, Observer<OpenSdkDeviceCapacityResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getDeviceCapacity(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getDeviceCapacityString(String deviceSerial, Observer<BaseResponse<JsonObject>> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getDeviceCapacityString(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getDeviceConfig(String deviceModel, Observer<BaseResponse<List<StepBean>>> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getDeviceConfig(deviceModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getDevicePrefix(String deviceModel, Observer<BaseResponse<PrefixBean>> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getDevicePrefix(deviceModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getDeviceStatus(String deviceSerial, int channel, Observer<OpenSdkDeviceStatusResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getDeviceStatus(deviceSerial, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getDeviceUpgradeStatus(String deviceSerial, Observer<OpenSdkDeviceUpgradeStatusResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getDeviceUpgradeStatus(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getDeviceVersion(String deviceSerial, Observer<OpenSdkDeviceVersionResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getDeviceVersion(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getFulldayRecordStatus(String deviceSerial, Observer<OpenSdkGetFulldayRecordStatusResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getFulldayRecordStatus(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getLocalVideoDays(int channelNo, String deviceSerial, String startTime, String endTime, Observer<BaseResponse<List<LocalVideoDay>>> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getLocalVideoDays(channelNo, deviceSerial, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getSceneStatus(String deviceSerial, Observer<OpenSdkGetSceneStatusResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getSceneStatus(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getVoice(int channelNo, String deviceSerial, Observer<BaseResponse<String>> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getVoice(channelNo, deviceSerial, KEY_ALARM_VOICE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getAlarmSoundMode(int channelNo, String deviceSerial, Observer<BaseResponse<String>> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).getDevconfig(channelNo, deviceSerial, KEY_ALARM_SOUND_MODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void queryDeviceInfo(String deviceSerial, Observer<BaseResponse<DeviceInfoBean>> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).queryDeviceInfo(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void queryDeviceStorageStatus(String deviceSerial, String channelNo, String phone, int type, Observer<OpenSdkDeviceStorageResponse> callback) {
        OpenSdkFactory.getInstance(type).create(OpenSdkService.class).queryDeviceStorageStatus(deviceSerial, channelNo, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void queryDevicesVoices(String deviceSerial, Observer<VoiceListBaseResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).queryDevicesVoices(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void querySensitivity(String deviceSerial, Observer<BaseResponse<List<SensitivityDto>>> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).querySensitivity(HttpCache.getInstance().getEzAccessToken(), deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void setDefenceMorePlan(String deviceSerial, int channelNo, int enable, String timerDefenceQos, Observer<VoiceBaseResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).setDefenceMorePlan(deviceSerial, channelNo, enable, timerDefenceQos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void setDevconfig(int channelNo, String deviceSerial, String key, String value, Observer<BaseResponse<String>> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).setDevconfig(channelNo, deviceSerial, key, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void setDeviceCodeStream(String deviceSerial, String encodeType, int channelNo, int mainStreamType, int subStreamType, Observer<DeviceCodeStreamBean> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).setDeviceCodeStream(deviceSerial, encodeType, channelNo, mainStreamType, subStreamType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void setDeviceLightStatus(String deviceSerial, String channelNo, String enable, Observer<OpenSdkSetLightStatusResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).setDeviceLightStatus(deviceSerial, channelNo, enable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void setDeviceSoundStatus(String deviceSerial, String channelNo, String enable, Observer<OpenSdkSetSoundStatusResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).setDeviceSoundStatus(deviceSerial, channelNo, enable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void setSceneStatus(String deviceSerial, String channelNo, String enable, int isTrust, Observer<OpenSdkSetSceneStatusResponse> callback) {
        OpenSdkFactory.getInstance(isTrust).create(OpenSdkService.class).setSceneStatus(deviceSerial, channelNo, enable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void setSensitivity(String deviceSerial, int value, Observer<BaseResponse<Boolean>> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).setSensitivity(HttpCache.getInstance().getEzAccessToken(), deviceSerial, 0, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void switchStatus(String deviceSerial, int channelNo, int enable, int type, Observer<BaseResponse> callback) {
        OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class).switchStatus(deviceSerial, channelNo, enable, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
