/*
 * Static helpers for the device setup flow: searching a device, adding it, checking permissions
 * and status, and fetching the model's access-point prefix, camera list and setup steps. Each
 * helper builds a request object where one is needed and calls the matching WifiConfigService
 * method. Resource endpoints go through RetrofitFactory. Prefix, camera list and step lookups go
 * through OpenSdkFactory's default instance and send form fields. Every call subscribes on the io
 * scheduler and delivers on the Android main thread, to either a plain Observer or a YsCallback.
 * Some helpers call a service method with a different name, so check each body for the endpoint it
 * hits.
 */
package com.ys7.enterprise.wificonfig.api;

import android.text.TextUtils;

import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.factory.OpenSdkFactory;
import com.ys7.enterprise.http.factory.RetrofitFactory;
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WifiConfigApi {

    /**
     * Builds a SearchDeviceRequest from the serial and an optional model, then posts it to
     * searchDeviceInfo.
     */
    public static void searchDevice(String serial, String deviceModel, Observer<DeviceInfoResponse> observer) {
        SearchDeviceRequest request = new SearchDeviceRequest();
        request.setDeviceSerial(serial);
        // The model is set only when it is non-empty, so null or "" leaves the request's model
        // field untouched.
        if (!TextUtils.isEmpty(deviceModel)) {
            request.setModel(deviceModel);
        }
        RetrofitFactory.getInstance().createService(WifiConfigService.class).searchDeviceInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Looks up a model's access-point prefix through the OpenSdk service as a form post; the
     * PrefixBean arrives wrapped in BaseResponse.
     */
    public static void getDevicePrefix2(String deviceModel, YsCallback<BaseResponse<PrefixBean>> callback) {
        OpenSdkFactory.getDefaultInstance()
                .create(WifiConfigService.class)
                .getDevicePrefix(deviceModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Posts the serial to /api/resource/userdevice/op/permission.
     */
    public static void checkOpPermission(DeviceSerialRequest serial, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(WifiConfigService.class).checkOpPermission(serial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Posts the serial to the service's refreshDevice endpoint, /api/resource/device/refresh.
     */
    public static void checkPermission(DeviceSerialRequest serial, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(WifiConfigService.class).refreshDevice(serial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Posts the serial to the service's checkPermission endpoint,
     * /api/resource/userdevice/permission.
     */
    public static void getRealtimeStatus(DeviceSerialRequest serial, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(WifiConfigService.class).checkPermission(serial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Builds a CheckDeviceAuthRequest and posts it to /api/resource/camera/chkAuth; the reply
     * carries a String payload.
     */
    public static void checkDeviceAuth(String serial, long orgId, YsCallback<BaseResponse<String>> callback) {
        CheckDeviceAuthRequest request = new CheckDeviceAuthRequest();
        request.setDeviceSerial(serial);
        // Any orgId that is not positive becomes null. For example, 0 or -5 sends null, and 42
        // sends 42.
        request.setOrgId(orgId > 0 ? orgId : null);
        RetrofitFactory.getInstance().createService(WifiConfigService.class).checkDeviceAuth(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Fetches the camera list for one serial through the OpenSdk service as a form post, delivered
     * to a plain Observer.
     */
    public static void getCameraList2(String deviceSerial, Observer<OpenSdkGetCameraListResponse> observer) {
        OpenSdkFactory.getDefaultInstance()
                      .create(WifiConfigService.class)
                      .getCameraList(deviceSerial)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(observer);
    }

    /**
     * Builds an AddDeviceRequest from the serial, the validation code and an optional org, then
     * posts it to /api/resource/device/add.
     */
    public static void addDevice(String serial, String code, Long orgId, String name, String appSn,
        YsCallback<DeviceAddResponse> callback) {
        AddDeviceRequest deviceRequest = new AddDeviceRequest();
        deviceRequest.setDeviceSerial(serial);
        deviceRequest.setValidateCode(code);
        // The null check must come before orgId > 0, because unboxing a null Long would throw. A
        // null, 0 or negative orgId leaves the field unset.
        if (orgId != null && orgId > 0) {
            deviceRequest.setOrgId(orgId);
        }
        RetrofitFactory.getInstance().createService(WifiConfigService.class).addDevice(deviceRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Fetches the list of setup steps for a model through the OpenSdk service.
     * DeviceConfigInfo.load can take the list.
     */
    public static void getDeviceConfig2(String model, YsCallback<BaseResponse<List<StepBean>>> callback) {
        OpenSdkFactory.getDefaultInstance()
                .create(WifiConfigService.class)
                .getDeviceConfig(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Posts the serial to the service's getRealtimeStatus endpoint,
     * /api/resource/userdevice/realtimestatus.
     */
    public static void refreshDevice(DeviceSerialRequest serial, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(WifiConfigService.class).getRealtimeStatus(serial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
