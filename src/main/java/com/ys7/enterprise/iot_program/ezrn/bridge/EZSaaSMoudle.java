/*
 * Bridges React Native screens to the host app's device features: Wi-Fi network configuration, AP
 * config tokens, deleting and renaming devices, and opening H5 pages for SIM recharge, cleaning
 * history and repair. Network calls are RxJava chains that subscribe on the io scheduler and
 * observe on the main thread. There, results become JSON strings or WritableMaps for the JS
 * callback; for delete and rename they are also mirrored into the local DeviceRepository.
 * Page-opening methods build a URL from HttpCache's host and pass it to SaasRNModule's navigator.
 * The network-config flow takes two calls: configNetBaseStationWithDeviceSerial launches the
 * activity and stores the callback, and configNetCallback later answers it.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.videogo.ysmp.util.ToastUtil;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.event.OnlineCheckEvent;
import com.ys7.enterprise.core.ui.widget.WaitingDialog;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.http.api.DeviceService;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.request.DeviceSimpleRequest;
import com.ys7.enterprise.http.request.RechargeDto;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.bs1.RobotMaintenanceInfo;
import com.ys7.enterprise.http.response.opensdk.UserTokenResponse;
import com.ys7.enterprise.iot_program.SaasRNModule;
import com.ys7.enterprise.iot_program.data.network.DeviceNetRepository;
import com.ys7.enterprise.iot_program.data.repository.DeviceRepository;
import com.ys7.enterprise.iot_program.models.DeviceModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class EZSaaSMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {
    private static final String TAG = EZSaaSMoudle.class.getSimpleName();

    private static final Map<ReactApplicationContext, EZSaaSMoudle> INSTANCES = new HashMap<>();
    private static EZSaaSMoudle INSTANCE;
    /**
     * Holds the JS callback from the most recent configNetBaseStationWithDeviceSerial call. A
     * newer call replaces it, and it is not cleared after configNetCallback invokes it.
     */
    private Callback configNetCallback;

    public EZSaaSMoudle(@NonNull @NotNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Looks up this context's cached module and, if there is none, creates and stores one under
     * the class lock; each lookup overwrites the static INSTANCE field.
     */
    public  static EZSaaSMoudle getInstance(ReactApplicationContext reactContext){
        INSTANCE  = INSTANCES.get(reactContext);
        if (null == INSTANCE){
            synchronized (EZSaaSMoudle.class){
                if (null == INSTANCE){
                    INSTANCE = new EZSaaSMoudle(reactContext);
                    INSTANCES.put(reactContext,INSTANCE);
                }
            }
        }
        return INSTANCE;
    }


    @ReactMethod
    public void configNetBaseStationWithDeviceSerial(String deviceSerial, String model, Callback callback) {
        // With no activity the method returns before the callback is stored, so JavaScript never
        // gets a reply.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        // LogisticsCenter.completion resolves the ARouter path to its Activity class. That lets a
        // plain Intent be started with startActivityForResult and request code 1, instead of going
        // through ARouter navigation.
        Postcard postcard = ARouter.getInstance().build("/linking/AutoWifiNetConfigActivity");
        LogisticsCenter.completion(postcard);
        Class<?> destination = postcard.getDestination();
        Intent intent = new Intent(currentActivity, destination);
        intent.putExtra("DEVICE_SERIAL", deviceSerial);

        /* 多 wifi 选择类型 */
        intent.putExtra("SELECT_WIFI_TYPE", true);
        //AutoWifiNetConfigActivity
        currentActivity.startActivityForResult(intent, 1);
        // The callback is stored only after the launch. The answer arrives later through
        // configNetCallback, not through onActivityResult, which is empty.
        configNetCallback = callback;
    }

    /**
     * Sends the Wi-Fi choice to the stored callback as a JSON string: ssid "Home" and password
     * "abc" give {"ssid":"Home","password":"abc"}. With no pending request it does nothing.
     * Nothing in this class calls it.
     */
    public void configNetCallback(String ssid, String password) {
        if (configNetCallback == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ssid", ssid);
            jsonObject.put("password", password);
            configNetCallback.invoke(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @NotNull
    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void getNewApConfigToken(Callback callback) {
        // JS receives userId, token and lbsDomain only when the response carries deviceTokenInfo.
        // lbsDomain holds registerUrl. On an error, or when the info is missing, JS receives "{}".
        OpenSdkApi.getConfigToken(new Observer<UserTokenResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull UserTokenResponse userTokenResponse) {
                if (userTokenResponse.deviceTokenInfo != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userId", userTokenResponse.deviceTokenInfo.userId);
                        jsonObject.put("token", userTokenResponse.deviceTokenInfo.token);
                        jsonObject.put("lbsDomain", userTokenResponse.deviceTokenInfo.registerUrl);
                        callback.invoke(jsonObject.toString());
                    } catch (Exception e) {
                        // If building the JSON throws, the exception is printed and JavaScript
                        // gets no reply on this path.
                        e.printStackTrace();
                    }
                } else {
                    callback.invoke("{}");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.invoke("{}");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @ReactMethod
    public void invokeSaaSNativeDeleteDevice(String deviceSerial , Callback callback) {
        // The top activity comes from LifecycleList, not from React's current activity. Without
        // one, no dialog is shown and the callback is never invoked.
        Activity topActivity = LifecycleList.getCurrentActivity();
        if (topActivity == null) {
            return;
        }
        WaitingDialog.showWaitingDialog(topActivity, "", false);
        // The removal request runs on the io scheduler, and its result is handled on the main
        // thread, where the dialog and toasts are touched.
        DeviceNetRepository.removeDeviceSucceeded(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull Boolean isSuccess) {
                        // On a true result the device leaves the local DeviceRepository only after
                        // the server confirms, and JS gets {"result":1}. A false result or an
                        // error gives {"result":0}. The dialog is closed in both onNext and
                        // onError.
                        WaitingDialog.dismissWaitingDialog(topActivity);
                        if (isSuccess) {
                            ToastUtils.toast("删除成功");
                            DeviceRepository.removeDevice(deviceSerial);
                            callback.invoke("{\"result\":"+1+"}");
                        } else {
                            callback.invoke("{\"result\":"+0+"}");
                            ToastUtils.toast("删除失败");
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.toast("删除失败");
                        callback.invoke("{\"result\":"+0+"}");
                        WaitingDialog.dismissWaitingDialog(topActivity);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @ReactMethod
    public void openNetLTEPage(ReadableMap propMap) {
        final Activity currentActivity = LifecycleList.getCurrentActivity();
        if (propMap == null) {
            return;
        }
        // Without a deviceSerial key the call does nothing and shows no dialog.
        if (propMap.hasKey("deviceSerial")) {
            String deviceSerial = propMap.getString("deviceSerial");
            WaitingDialog.showWaitingDialog(currentActivity, "", false);
            DeviceSimpleRequest deviceSimpleRequest = new DeviceSimpleRequest();
            deviceSimpleRequest.deviceSerial = deviceSerial;
            RetrofitFactory.getInstance().createService(DeviceService.class).queryRecharge(deviceSimpleRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<RechargeDto>>() {
                        @Override
                        public void onSubscribe(@NotNull Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<RechargeDto> response) {
                            // onNext leaves the waiting dialog open; it is closed in onComplete
                            // after a normal response or in onError after a failure.
                            if (response.succeed()) {
                                RechargeDto retData = response.data;
                                if (retData != null) {
                                    String url = "";
                                    // The H5 base is chosen by the prefix of the current API host.
                                    // A host that matches none of the prefixes leaves url empty,
                                    // so only the page path, with no scheme or host, is passed on.
                                    if (HttpCache.getInstance().getHost().startsWith("https://saastest1.example")
                                            || HttpCache.getInstance().getHost().startsWith("https://saastest4.example")
                                            || HttpCache.getInstance().getHost().startsWith("https://test11es.example")) {
                                        url = "https://test12.example";
                                    } else if (HttpCache.getInstance().getHost().startsWith("https://es.example")) {
                                        url = "https://i.example";
                                    }
                                    url = url+ "/ys_h5/simcard/index.html?source=syzj&uid=UID_PLACEHOLDER&iccid="+ retData.iccid +"#/main";
                                    SaasRNModule.getRnNavigator().navigateTo(url);
                                } else {
                                    ToastUtil.showToast("未查询到信息");
                                }
                            } else {
                                // A failed response shows the server's msg as a toast and opens
                                // nothing.
                                ToastUtil.showToast(response.msg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast("查询出错,请重试");
                            WaitingDialog.dismissWaitingDialog(currentActivity);
                        }

                        @Override
                        public void onComplete() {
                            WaitingDialog.dismissWaitingDialog(currentActivity);
                        }
                    });
        }
    }

    @ReactMethod
    public void openSingleDeviceCleanHistory(String deviceSerial, String deviceName, Callback callback) {
        // Both values go through Uri.encode, so a name such as "Floor 2 & 3" becomes
        // "Floor%202%20%26%203" and cannot split the query string.
        String path = "/saasBs1H5/deviceGroup/deviceOverview/singleDeviceHistory?deviceSerial=" + Uri.encode(deviceSerial) + "&deviceName=" + Uri.encode(deviceName);
        SaasRNModule.getRnNavigator().navigateTo(HttpCache.getInstance().getHost() + path);
        // The callback fires with no arguments right after navigation starts, not when the page
        // closes.
        callback.invoke();
    }

    @ReactMethod
    public void queryMaintainListWithDeviceSerial(String deviceSerial, Callback callback) {
        RetrofitFactory.getInstance().createService(DeviceService.class).queryMaintainListWithDeviceSerial(new DeviceSimpleRequest(deviceSerial))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<RobotMaintenanceInfo>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<RobotMaintenanceInfo>> response) {
                        // JS receives {data: [...]}, where each element is a RobotMaintenanceInfo
                        // serialized by Gson into a JSON string that JS must parse. A null or
                        // empty list, an exception, or onError all give {data: null}, so each
                        // outcome here replies once.
                        WritableMap writableMap = Arguments.createMap();
                        WritableArray writableArray = Arguments.createArray();
                        try {
                            if (response.data != null && response.data.size() > 0) {
                                for (RobotMaintenanceInfo robotMaintenanceInfo : response.data) {
                                    writableArray.pushString(new Gson().toJson(robotMaintenanceInfo));
                                }
                                writableMap.putArray("data", writableArray);
                                callback.invoke(writableMap );
                            } else {
                                writableMap.putString("data", null);
                                callback.invoke(writableMap);
                            }
                        } catch (Exception e) {
                            writableMap.putString("data", null);
                            callback.invoke(writableMap);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Gives the same null data shape as an empty result, so JavaScript sees a
                        // failed request and an empty list the same way.
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putString("data", null);
                        callback.invoke(writableMap);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @ReactMethod
    public void repaireDevice(ReadableMap propMap) {
        if (propMap == null) {
            return;
        }

        if (propMap.hasKey("deviceSerial")) {
            // deviceName is optional. With deviceSerial "S1" and no deviceName, the path ends
            // "deviceRepair?deviceSerial=S1&deviceName=", with an empty value. Without
            // deviceSerial nothing opens.
            String path = "/saasBs1H5/deviceRepair?deviceSerial=" + Uri.encode(propMap.getString("deviceSerial")) + "&deviceName=" + (propMap.hasKey("deviceName") ? Uri.encode(propMap.getString("deviceName")) : "");
            SaasRNModule.getRnNavigator().navigateTo(HttpCache.getInstance().getHost() + path);
        }
    }

    @ReactMethod
    public void syncBaseStationConnectResult(boolean isConnect, String deviceSerial, Callback callback) {
        // Subscribers on the default EventBus receive only the isConnect state; the event does not
        // carry deviceSerial.
        EventBus.getDefault().post(new OnlineCheckEvent(isConnect));
        // The callback is invoked right away with no arguments, whether or not any subscriber
        // handled the event.
        callback.invoke();
    }


    @ReactMethod
    public void updateSaaSNativeDeviceName(String deviceSerial, String newName , Callback callback) {
        // Uses the same guard as deletion: with no top activity, neither the dialog nor the
        // callback happens.
        Activity topActivity = LifecycleList.getCurrentActivity();
        if (topActivity == null) {
            return;
        }
        WaitingDialog.showWaitingDialog(topActivity, "", false);
        DeviceNetRepository.modifyDeviceName2(deviceSerial, newName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull Boolean isSuccess) {
                        WaitingDialog.dismissWaitingDialog(topActivity);
                        if (isSuccess) {
                            ToastUtils.toast("修改成功");
                            // After the server confirms, the repository's cached DeviceModel for
                            // this serial, if there is one, gets the new name and is written back.
                            // With no local entry, only the server record changes.
                            DeviceModel deviceModel = DeviceRepository.getDevice(deviceSerial);
                            if (deviceModel != null) {
                                deviceModel.name = newName;
                                DeviceRepository.updateDevice(deviceModel);
                            }

                            callback.invoke("{\"result\":" + 1 + "}");
                        } else {
                            callback.invoke("{\"result\":" + 0 + "}");
                            ToastUtils.toast("修改失败");
                        }
                    }

                    // Reports the same {"result":0} as a false result, so JavaScript cannot tell a
                    // network error from a rejected rename.
                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        callback.invoke("{\"result\":" + 0 + "}");
                        ToastUtils.toast("修改失败");
                        WaitingDialog.dismissWaitingDialog(topActivity);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This constructor does not call addActivityEventListener, so this class does not wire these
     * callbacks itself.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Calls super first, then under the class lock drops this context's entry and clears INSTANCE
     * only if INSTANCE still refers to this module.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        ReactApplicationContext context = getReactApplicationContext();
        synchronized (EZSaaSMoudle.class) {
            INSTANCES.remove(context);
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
    }
}
