/*
 * Static wrappers that turn device-management arguments into request objects, send them through a
 * Retrofit DeviceService proxy and hand the result to a callback. Most methods follow one
 * pipeline: build the request or take one from the caller, get DeviceService from the
 * RetrofitFactory singleton, run the call on the RxJava io scheduler and deliver the result on the
 * Android main thread. uploadVoice takes its service from UploadVoiceFactory instead.
 * getTrustToken builds its own Retrofit client and blocks the calling thread, returning the
 * response body or null. The class keeps no state; host, tokens and user type are read from the
 * HttpCache singleton at call time.
 */
package com.ys7.enterprise.http.api.impl;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.ys7.enterprise.http.api.DeviceService;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.factory.UploadVoiceFactory;
import com.ys7.enterprise.http.request.BaseRequest;
import com.ys7.enterprise.http.request.ChangeDeviceNameRequest;
import com.ys7.enterprise.http.request.DiskDetailRequest;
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Only static methods and no fields, so calls share nothing here beyond the factory and HttpCache
 * singletons they read.
 */
public class DeviceApi {
    /**
     * Serial and channel number go into the request unchanged; no checks are made here, so empty
     * or invalid values reach the server as given.
     */
    public static void cloudStorageTrial(String deviceSerial, int channelNo, YsCallback<BaseResponse> callback) {
        CloudStorageTrialRequest request = new CloudStorageTrialRequest();
        request.setDeviceSerial(deviceSerial);
        request.setChannelNo(channelNo);
        // subscribeOn moves the HTTP work onto the io pool and observeOn switches delivery to the
        // main thread, so the callback may touch UI. Nothing is sent until subscribe runs, and the
        // same chain is repeated in most methods below.
        RetrofitFactory.getInstance().createService(DeviceService.class).cloudStorageTrial(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取盘列表
     */
    public static void getDiskDetail(String deviceSerial, YsCallback<DiskDetailResponse> callback) {
        // The serial is passed straight to the DiskDetailRequest constructor rather than through
        // setters.
        RetrofitFactory.getInstance().createService(DeviceService.class).getDiskDetail(new DiskDetailRequest(deviceSerial))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 可用机型查询
     */
    public static void getDeviceTypeList(YsCallback<BaseResponse<List<DeviceType>>> callback) {
        // This endpoint takes no request object; the service method has no arguments.
        RetrofitFactory.getInstance().createService(DeviceService.class).getDeviceTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 机型介绍
     */
    public static void getDeviceApp(GetDeviceApplRequest request, YsCallback<BaseResponse<AppDataBean>> callback) {
        // Takes a request the caller has already filled in and passes it on untouched.
        RetrofitFactory.getInstance().createService(DeviceService.class).getDeviceApp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 机型简介
     */
    public static void getDeviceTypeApp(GetDeviceApplRequest request, YsCallback<BaseResponse<AppDataBean>> callback) {
        // Same request type as getDeviceApp; only the DeviceService method differs, so the caller
        // picks the endpoint by picking the wrapper.
        RetrofitFactory.getInstance().createService(DeviceService.class).getDeviceTypeApp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 设备预授权
     *
     * @param deviceSerial 设备序列号
     * @param orgId        当前组织id，不大于0时不传
     */
    public static void checkDeviceAuth(String deviceSerial, long orgId, YsCallback<BaseResponse<String>> callback) {
        // The request is built fresh on every call, so no values carry over between calls.
        CheckDeviceAuthRequest request = new CheckDeviceAuthRequest();
        request.setDeviceSerial(deviceSerial);
        // A non-positive orgId becomes null, leaving the org field empty. For example, orgId 0 or
        // -1 sets null, while orgId 15 sets 15.
        request.setOrgId(orgId > 0 ? orgId : null);
        RetrofitFactory.getInstance().createService(DeviceService.class).checkDeviceAuth(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 设备添加
     *
     * @param deviceSerial 设备序列号 必须传
     * @param validateCode 验证码 必须传
     * @param orgId        当前组织id，为空或不大于0时不传
     * @param token        精灵token
     */
    public static void addDevice(String deviceSerial, String validateCode, Long orgId, String token, YsCallback<DeviceAddResponse> callback) {
        // Serial and validate code are set without checks; the javadoc treats them as required,
        // but a null passes through.
        AddDeviceRequest request = new AddDeviceRequest();
        request.setDeviceSerial(deviceSerial);
        request.setValidateCode(validateCode);
        // Checking for null before comparing avoids a NullPointerException on unboxing. If orgId
        // is null or 0, setOrgId is skipped and the field keeps its default; if it is 8, it is
        // sent as 8.
        if (orgId != null && orgId > 0) {
            request.setOrgId(orgId);
        }
        RetrofitFactory.getInstance().createService(DeviceService.class).addDevice(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 设备修改
     *
     * @param deviceSerial 设备序列号 必须传
     * @param deviceName   设备名称 必须传
     */
    public static void modifyDeviceName(String deviceSerial, String deviceName, YsCallback<BaseResponse> callback) {
        // Both fields are copied as given; any length or character rules for the name are left to
        // the server.
        ModifyDeviceNameRequest request = new ModifyDeviceNameRequest();
        request.setDeviceSerial(deviceSerial);
        request.setDeviceName(deviceName);
        RetrofitFactory.getInstance().createService(DeviceService.class).modifyDeviceName(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 设备修改验证码
     *
     * @param deviceSerial  设备序列号 必须传
     * @param channelNo     通道号 必须传
     * @param ipcValidateCode  验证码 必须传
     */
    public static void modifyValidateCode(String deviceSerial, int channelNo, String ipcValidateCode, YsCallback<BaseResponse> callback) {
        // The channel number picks which camera on the device gets the new code; all three values
        // are required by the javadoc and set unchecked.
        ModifyValidateCodeRequest request = new ModifyValidateCodeRequest();
        request.setDeviceSerial(deviceSerial);
        request.setChannelNo(channelNo);
        request.setIpcValidateCode(ipcValidateCode);
        RetrofitFactory.getInstance().createService(DeviceService.class).modifyValidateCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getWaterMarkInfo(YsCallback<BaseResponse<WaterMarkResponse>> callback) {
        // Sends a fresh BaseRequest with no fields set by this method; the response body is the
        // watermark payload wrapped in BaseResponse.
        RetrofitFactory.getInstance().createService(DeviceService.class).getWaterMarkInfo(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //批量修改设备器组织节点
    public static void changeDeviceOrganization(ArrayList<Long> deviceSerials, long orgId, YsCallback<BaseResponse> callback) {
        // The list and orgId go into the request constructor together, so a single call moves
        // every listed device to the same org node.
        ChangeDeviceOrganizationRequest request = new ChangeDeviceOrganizationRequest(deviceSerials, orgId);
        RetrofitFactory.getInstance().createService(DeviceService.class).changeDeviceOrganization(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //分页查询组织下设备信息
    public static void getDeviceInfoListPage(String deviceName, long orgId, int pageStart, int pageSize, YsCallback<DeviceInfoListResponse> callback) {
        // Each page request is built new, so the caller must pass the page number it wants every
        // time.
        DeviceInfoListRequest request = new DeviceInfoListRequest();
        request.setDeviceName(deviceName);
        // Unlike checkDeviceAuth, a non-positive orgId here leaves the field at its default rather
        // than setting it to null explicitly.
        if (orgId > 0) {
            request.setOrgId(orgId);
        }
        // pageStart is stored as the page number unchanged, so the numbering base the caller uses
        // is the one the server receives.
        request.setPageNo(pageStart);
        request.setPageSize(pageSize);
        RetrofitFactory.getInstance().createService(DeviceService.class).getDeviceInfoListPage(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 静默激活
     */
    public static void activateCamera(ActivateCameraRequest request, YsCallback<BaseResponse> callback) {
        // Pass-through: the caller builds the ActivateCameraRequest and this method only schedules
        // the call.
        RetrofitFactory.getInstance().createService(DeviceService.class).activateCamera(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //查询设备列表
    public static void getDeviceList(DeviceListRequest request, YsCallback<DeviceListResponse> callback) {
        // Pass-through of a caller-built DeviceListRequest; paging and filters are set by the
        // caller.
        RetrofitFactory.getInstance().createService(DeviceService.class).getDeviceList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //修改设备布防撤防状态
    public static void modifyDefence(String deviceSerial, int defence, YsCallback<BaseResponse> callback) {
        // The defence value is sent as the integer given, with no range check here.
        ModifyDefenceRequest request = new ModifyDefenceRequest();
        request.setDeviceSerial(deviceSerial);
        request.setDefence(defence);
        RetrofitFactory.getInstance().createService(DeviceService.class).modifyDefence(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //获取组设备列表
    public static void getGroupDeviceList(GroupListRequest request, YsCallback<DeviceListResponse> callback) {
        // Returns the same DeviceListResponse type as getDeviceList, so one callback type can
        // handle both.
        RetrofitFactory.getInstance().createService(DeviceService.class).getGroupDeviceList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取设备工作模式
     */
    public static void getBatteryIpcWorkMode(WorkModeRequest workModeRequest, YsCallback<BaseResponse<Integer>> callback) {
        // The mode comes back as an Integer inside BaseResponse; the caller reads and interprets
        // it.
        RetrofitFactory.getInstance().createService(DeviceService.class).getBatteryIpcWorkMode(workModeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 设置设备工作模式 单/双全景-1
     */
    public static void setBatteryIpcWorkMode(WorkModeRequest workModeRequest, YsCallback<BaseResponse> callback) {
        // Uses the same WorkModeRequest type as the getter, so the caller fills the mode field
        // before calling.
        RetrofitFactory.getInstance().createService(DeviceService.class).setBatteryIpcWorkMode(workModeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 设置自定义模式 单/双全景-1
     */
    public static void setBatteryIpcWorkModePlan(WorkModePlansRequest workModeRequest, YsCallback<BaseResponse> callback) {
        // Takes WorkModePlansRequest, a different type from the plain mode setter, carrying the
        // custom plan.
        RetrofitFactory.getInstance().createService(DeviceService.class).setBatteryIpcWorkModePlan(workModeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取自定义模式配置
     */
    public static void getBatteryIpcWorkModePlan(WorkModeRequest request, YsCallback<WorkModePlanResponse> callback) {
        // Reuses WorkModeRequest for the query; the plan comes back as a WorkModePlanResponse
        // rather than a BaseResponse wrapper.
        RetrofitFactory.getInstance().createService(DeviceService.class).getBatteryIpcWorkModePlan(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //获取设备启动/休眠状态(单/双全景)
    @Deprecated
    public static void getBatteryIpcWakeUpStatus(DeviceSerialRequest deviceSerialRequest, YsCallback<BaseResponse<Integer>> callback) {
        // Marked deprecated; it forwards to the getWakeUpStatus service method with the caller's
        // serial request.
        RetrofitFactory.getInstance().createService(DeviceService.class).getWakeUpStatus(deviceSerialRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 唤醒设备
     */
    @Deprecated
    public static void wakeUpBatteryIpc(DeviceSerialRequest deviceSerialRequest, YsCallback<BaseResponse> callback) {
        // Marked deprecated; it forwards to wakeUpDevice and only reports whether the request
        // succeeded.
        RetrofitFactory.getInstance().createService(DeviceService.class).wakeUpDevice(deviceSerialRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 删除设备
     */
    public static void removeDevice(String deviceSerial, YsCallback<BaseResponse> callback) {
        // Only the serial is set, so the whole device is removed rather than a single channel; see
        // deleteChannel for that.
        RemoveDeviceRequest removeDeviceRequest = new RemoveDeviceRequest();
        removeDeviceRequest.setDeviceSerial(deviceSerial);
        RetrofitFactory.getInstance().createService(DeviceService.class).removeDevice(removeDeviceRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * isDelete is a boxed Integer, so callers may pass null and the field is then left null,
     * whereas the other paged values are primitives and always set.
     */
    public static void getCameraListPage(String deviceSerial, Integer isDelete, int pageNo, int pageSize, YsCallback<DeviceListResponse> ysCallback) {
        CameraListRequest request = new CameraListRequest();
        request.setDeviceSerial(deviceSerial);
        request.setIsDelete(isDelete);
        request.setPageNo(pageNo);
        request.setPageSize(pageSize);
        RetrofitFactory.getInstance().createService(DeviceService.class).getCameraListPage(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

    public static void setCameraDisplay(String deviceSerial, String listChannelNo, int isDelete, int isAdd, YsCallback<BaseResponse> ysCallback) {
        // All channel numbers travel in one String, so the caller must join them in whatever
        // format the server expects before calling.
        SetCameraDisplayRequest request = new SetCameraDisplayRequest();
        request.setDeviceSerial(deviceSerial);
        request.setChannelNos(listChannelNo);
        request.setIsDelete(isDelete);
        request.setIsAdd(isAdd);
        RetrofitFactory.getInstance().createService(DeviceService.class).setCameraDisplay(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

    /**
     * Serial plus channel number target one channel of a device, not the whole device.
     */
    public static void deleteChannel(String deviceSerial, int channelNo, YsCallback<BaseResponse> ysCallback) {
        DeleteChannelRequest request=new DeleteChannelRequest();
        request.setDeviceSerial(deviceSerial);
        request.setChannelNo(channelNo);
        RetrofitFactory.getInstance().createService(DeviceService.class).deleteChannel(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

    /**
     * Setter order does not matter here; all three values are copied before the call is built.
     */
    public static void changeCameraName(String deviceSerial, String channelName, int channelNo, YsCallback<BaseResponse> ysCallback) {
        ChangeDeviceNameRequest request = new ChangeDeviceNameRequest();
        request.setChannelName(channelName);
        request.setChannelNo(channelNo);
        request.setDeviceSerial(deviceSerial);
        RetrofitFactory.getInstance().createService(DeviceService.class).changeCameraName(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);

    }

    /**
     * 添加类型查询
     */
    public static void equipmentIsolationQuery(AddTypeQueryRequest request,YsCallback<BaseResponse<EquipmentIsolation>> ysCallback) {
        // Pass-through of a caller-built AddTypeQueryRequest, delivering an EquipmentIsolation
        // payload inside BaseResponse.
        RetrofitFactory.getInstance().createService(DeviceService.class).equipmentIsolationQuery(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

    /**
     * The status integer goes into isEncrypt as given, alongside the validate code the device
     * requires.
     */
    public static void setCameraEncrypt(String deviceSerial, String validateCode, int status, YsCallback<BaseResponse> ysCallback) {
        CameraEncryptRequest request = new CameraEncryptRequest();
        request.setDeviceSerial(deviceSerial);
        request.setValidateCode(validateCode);
        request.setIsEncrypt(status);
        RetrofitFactory.getInstance().createService(DeviceService.class).setCameraEncrypt(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

    //SD云录制开关
    public static void sdVideoSettingSwitch(SDVideoSettingRequest sdVideoSettingRequest,YsCallback<BaseResponse> ysCallback){
        // Pass-through of the caller's SDVideoSettingRequest; the switch value is set by the
        // caller.
        RetrofitFactory.getInstance().createService(DeviceService.class).sdVideoSettingSwitch(sdVideoSettingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

    /**
     * Serial and channel select one camera; the result is a single DeviceBean in BaseResponse.
     */
    public static void getCameraInfo(String deviceSerial, int channelNo, YsCallback<BaseResponse<DeviceBean>> ysCallback) {
        GetCameraInfoRequest request = new GetCameraInfoRequest();
        request.setDeviceSerial(deviceSerial);
        request.setChannelNo(channelNo);
        RetrofitFactory.getInstance().createService(DeviceService.class).getCameraInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

    public static void synchroServerCloudStorage(SynchroServerCloudRequest request,YsCallback<BaseResponse>ysCallback){
        // Pass-through of a caller-built SynchroServerCloudRequest; only success or failure comes
        // back.
        RetrofitFactory.getInstance().createService(DeviceService.class).synchroServerCloudStorage(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

    /**
     * 语音策略
     */
    public static void voicePolicy(YsCallback<BaseResponse<VoicePolicyBean>> ysCallback) {
        // Callers cannot choose the file type; every policy query sends the same fixed value set
        // on the next line.
        DeviceVoiceRequest request = new DeviceVoiceRequest();
        request.setFileType(2);
        RetrofitFactory.getInstance().createService(DeviceService.class).voicePolicy(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);

    }

    /**
     * Uploads go through UploadVoiceFactory, not RetrofitFactory, and the target url is passed per
     * call, so this request does not use the shared base URL setup. The observer receives the raw
     * ResponseBody rather than a parsed BaseResponse.
     */
    public static void uploadVoice(String url, File file, Observer<ResponseBody> ysCallback) {
        // OkHttp reads the file when the body is written, so a missing or unreadable file fails on
        // the io thread and reaches the observer's onError rather than throwing here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The raw file body is sent as the request payload.
        UploadVoiceFactory.getInstance().createService(DeviceService.class).uploadVoice(url, requestFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

    /**
     * 算法商城未绑定设备查询
     */
    public static void getCloudMarketAlgorithmList(long companyId, long orgId, YsCallback<CloudMarketAlgorithmListResponse> ysCallback) {
        // The company id travels in a nested SystemUserInfoParam object assigned to the request's
        // public field.
        CloudMarketAlgorithmListRequest.SystemUserInfoParam systemUserInfoParam = new CloudMarketAlgorithmListRequest.SystemUserInfoParam();
        systemUserInfoParam.companyId = companyId;

        CloudMarketAlgorithmListRequest request = new CloudMarketAlgorithmListRequest();
        // The access token is read from HttpCache at call time, so a token refreshed before this
        // call is the one sent.
        request.setAccessToken(HttpCache.getInstance().getEzAccessToken());
        request.sysUserInfo = systemUserInfoParam;
        // The org id is stored in the request's generic id field.
        request.id = orgId;

        RetrofitFactory.getInstance().createService(DeviceService.class).queryCloudMarketAlgorithmList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

    /**
     * sso免登，同步请求，失败时返回null
     */
    public static BaseResponse<TrustTokenBean> getTrustToken() {
        // Starts as null so any caught IOException leads to a null return.
        BaseResponse<TrustTokenBean> baseResponse = null;
        try {
            // A new Retrofit and OkHttp client are built on every call instead of using
            // RetrofitFactory, with the base URL taken from HttpCache. Because execute() blocks,
            // this method must run off the Android main thread.
            baseResponse = new Retrofit
                    .Builder()
                    .baseUrl(HttpCache.getInstance().getHost())
                    .client(
                            new OkHttpClient
                                    .Builder()
                                    .addInterceptor(new Interceptor() {
                                        // Adds headers to each request made by this one-off
                                        // client.
                                        @Override
                                        public Response intercept(Chain chain) throws IOException {
                                            Request.Builder requestBuilder = chain.request().newBuilder();
                                            // The Authorization header is added only for a
                                            // non-empty token; a token "abc" gives "Bearer abc",
                                            // and an empty one sends no header.
                                            if (!TextUtils.isEmpty(HttpCache.getInstance().getToken())) {
                                                requestBuilder.header("Authorization", "Bearer " + HttpCache.getInstance().getToken());
                                            }
                                            // userType is always set; header() replaces any value
                                            // of the same name, and OkHttp does not accept a null
                                            // value, so getUserType must return a string.
                                            requestBuilder.header("userType", HttpCache.getInstance().getUserType());
                                            // Forces a JSON content type with UTF-8 on every
                                            // request through this client.
                                            requestBuilder.header("Content-Type", "application/json;charset=UTF-8");
                                            // Sends the rebuilt request with the added headers
                                            // down the chain.
                                            return chain.proceed(requestBuilder.build());
                                        }
                                    })
                                    .build()
                    )
                    .addConverterFactory(
                            GsonConverterFactory.create(
                                    new GsonBuilder()
                                            .create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(DeviceService.class)
                    .getTrustToken()
                    .execute()
                    .body();
        } catch (IOException e) {
            // Only IOException is caught; Retrofit also gives a null body for a non-2xx status, so
            // null covers both network failure and error responses, while runtime exceptions still
            // propagate.
            e.printStackTrace();
        }
        // Returns the parsed body, or null as described above.
        return baseResponse;

    }

    public static void getCloudH5PayParams(YsCallback<CloudH5ParamResponse> ysCallback) {
        // Sends an empty BaseRequest; the pay parameters come back as a CloudH5ParamResponse.
        RetrofitFactory.getInstance().createService(DeviceService.class).getCloudH5PayParams(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);

    }

    /**
     * 高风险拦截开关设置
     */
    public static void highRiskPermission(DeviceSerialRequest deviceSerialRequest, YsCallback<BaseResponse> ysCallback) {
        // Only the serial request is sent; the switch value, if any, is set by the caller inside
        // that object.
        RetrofitFactory.getInstance().createService(DeviceService.class).highRiskPermission(deviceSerialRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

    public static void queryActiveDeviceLimitRemain(YsCallback<BaseResponse<ActiveDeviceLimitRemainBean>> ysCallback) {
        // Takes no caller input beyond the callback and sends an empty BaseRequest.
        RetrofitFactory.getInstance().createService(DeviceService.class).queryActiveDeviceLimitRemain(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

    /**
     * 重点设备联网确认
     */
    public static void highRiskOnlineConfirm(DeviceSerialRequest deviceSerialRequest, YsCallback<BaseResponse> ysCallback) {
        // Uses the same DeviceSerialRequest type as the offline confirmation below; only the
        // service method differs.
        RetrofitFactory.getInstance().createService(DeviceService.class).highRiskOnlineConfirm(deviceSerialRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

    /**
     * 重点设备离网确认
     */
    public static void highRiskOfflineConfirm(DeviceSerialRequest deviceSerialRequest, YsCallback<BaseResponse> ysCallback) {
        // Mirror of highRiskOnlineConfirm, calling the offline endpoint with the same request
        // shape.
        RetrofitFactory.getInstance().createService(DeviceService.class).highRiskOfflineConfirm(deviceSerialRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ysCallback);
    }

}
