/*
 * Drives the add-device search screen: it probes a device serial against the service, turns the
 * result code into a view state or dialog, and adds the device with its verify code. addDevice
 * must run first, because it fills the shared DeviceConfigInfo (serial, verify code, appId, extra)
 * that every later request and navigation reads. retrySearch loads the SDK config steps when a
 * device type is known, then probeDevice2 queries device info and branches on the returned code.
 * Adding goes loadDeviceInfo → confirmHighRisk → addDevice API, and a high-risk refusal loops
 * through stopSearch back into loadDeviceInfo. On success, sendAddedBroadcast posts login events
 * and a local broadcast, then closes the linking activity stack.
 */
package com.ys7.enterprise.linking.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.broadcast.EzLocalBroadcastUtil;
import com.ys7.enterprise.core.event.LoginEvent;
import com.ys7.enterprise.core.event.QrLoginEvent;
import com.ys7.enterprise.core.router.video.VideoNavigateUtil;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.EzvizUtil;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.api.impl.OpenSdkLinkingApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.DeviceSerialRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.DeviceAddResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkGetCameraListResponse;
import com.ys7.enterprise.http.response.opensdk.StepBean;
import com.ys7.enterprise.linking.application.LinkingActivityStack;
import com.ys7.enterprise.linking.device.DeviceCache;
import com.ys7.enterprise.linking.ui.contract.DeviceSearchContract;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.tools.SPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceSearchPresenter implements DeviceSearchContract.Presenter {
    private DeviceSearchContract.View view;
    /**
     * Set to true by startActivation and never reset in this class; isInputSearch reports it.
     */
    private boolean manualInputShown = false;
    /**
     * Taken from addDevice; when true, isSubDevice answers true for any non-RS2 device.
     */
    private boolean gatewaySupported = false;
    /**
     * Taken from addDevice; when non-empty, addSelfDevice shows the added-by-self state at once
     * instead of calling checkDeviceAuth.
     */
    private String deviceExtra;

    /**
     * Shared state for all flows, created once and never reassigned here, so calls made after
     * addDevice see the serial, code and loaded config steps.
     */
    private DeviceConfigInfo deviceConfig = new DeviceConfigInfo();

    /**
     * Set only when a probe succeeds; until then getProbeResult returns null.
     */
    private ProbDeviceInfoResponse probeResponse;

    /**
     * When true, loadDeviceInfo skips the authorization page and goes straight to confirmHighRisk.
     */
    private boolean skipAuth = false;

    /**
     * Registers itself with the view before start, which does nothing here; no request is made
     * until the view calls in.
     */
    public DeviceSearchPresenter(DeviceSearchContract.View view) {
        this.view = view;
        view.setPresenter(this);
        start();
    }

    @Override
    public ProbDeviceInfoResponse getProbeResult() {
        return probeResponse;
    }

    @Override
    public void start() {
    }

    @Override
    public void probeDevice() {
        // Wired setup is chosen only when device info is loaded and all three wireless modes are 0
        // or less. With wifi=0, ap=0, sound=0 it opens AutoLinePrepareActivity; with wifi=1 it
        // falls through to the device-type check.
        if (deviceConfig.hasDeviceInfo() && deviceConfig.getSupportWifi() <= 0 && deviceConfig.getSupportApMode() <= 0 && deviceConfig.getSupportSoundWave() <= 0) {
            ARouter.getInstance().build("/linking/AutoLinePrepareActivity").withParcelable("DEVICE_CONFIG", deviceConfig).navigation();
        } else if (!TextUtils.isEmpty(deviceConfig.getDeviceType())) {
            // 获取设备SDK配网流程
            view.showWaitingDialog();
            // A failed config request does not block setup; the wifi prepare screen still opens
            // with the config as it stands.
            OpenSdkApi.getDeviceConfig(deviceConfig.getDeviceType(), new YsCallback<BaseResponse<List<StepBean>>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.dismissWaitingDialog();
                    ARouter.getInstance().build("/linking/AutoWifiPrepareStepOneActivity").withParcelable("DEVICE_CONFIG", deviceConfig).navigation();
                }

                @Override
                public void onNext(BaseResponse<List<StepBean>> stepBeanResponse) {
                    view.dismissWaitingDialog();
                    if (stepBeanResponse.succeed() && stepBeanResponse.data != null) {
                        // Steps are merged into deviceConfig before navigation, so the next screen
                        // receives them in the parcel; a failed or empty response leaves the
                        // config unchanged.
                        deviceConfig.load(stepBeanResponse.data);
                    }
                    ARouter.getInstance().build("/linking/AutoWifiPrepareStepOneActivity").withParcelable("DEVICE_CONFIG", deviceConfig).navigation();
                }
            });
        } else {
            // Without a device type there is no config to fetch, so the user picks a category
            // instead.
            ARouter.getInstance().build("/linking/DeviceCategoryActivity").withParcelable("DEVICE_CONFIG", deviceConfig).navigation();
        }
    }

    @Override
    public void notifySubDeviceAdded() {
        // Reports a non-NVR sub device; sendAddedBroadcast still asks for a verify code first if
        // none is stored.
        sendAddedBroadcast(false, true);
    }

    @Override
    public void retrySearch() {
        // Resets the page to the progress state before the async calls; probeDevice2 or
        // showSearchError later replaces it.
        view.hideErrorPage();
        view.hideCameraPage();
        view.hideInputPage();
        view.showSearchProgressBar();
        // Both the success and error callbacks continue to probeDevice2, so the config fetch only
        // enriches deviceConfig and never stops the probe.
        if (deviceConfig.getDeviceType() != null) {
            OpenSdkApi.getDeviceConfig(deviceConfig.getDeviceType(), new YsCallback<BaseResponse<List<StepBean>>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    probeDevice2();
                }

                @Override
                public void onNext(BaseResponse<List<StepBean>> stepBeanResponse) {
                    if (stepBeanResponse.succeed() && stepBeanResponse.data != null) {
                        deviceConfig.load(stepBeanResponse.data);
                    }
                    probeDevice2();
                }
            });
        } else {
            probeDevice2();
        }
    }

    /**
     * 申请高危设备权限
     */
    @Override
    public void stopSearch() {
        // On success it retries loadDeviceInfo, which can reach confirmHighRisk again; a refused
        // permission shows the high-risk dialog, and a network error only dismisses the waiting
        // dialog.
        view.showWaitingDialog();
        DeviceSerialRequest request = new DeviceSerialRequest();
        request.deviceSerial = deviceConfig.getDeviceSerial();
        DeviceApi.highRiskPermission(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                view.dismissWaitingDialog();
                if (baseResponse.succeed()) {
                    loadDeviceInfo();
                } else {
                    view.showHighRiskDeviceDialog();
                }
            }
        });
    }

    /**
     * 校验验证码后添加设备或跳转授权页面
     */
    @Override
    public void loadDeviceInfo() {
        // Passing true makes submitVerifyCode call loadDeviceInfo again once the user enters a
        // code.
        if (TextUtils.isEmpty(deviceConfig.getDeviceVerifyCode())) {
            view.showRequireCodeDialog(true);
        } else {
            // Authorization is needed when any of the three flags equals exactly 1, unless
            // skipAuth is set. Example: forceCheckAuth=1 with the others 0 opens the authorization
            // page, while a value of 2 does not count.
            if (skipAuth || (deviceConfig.getSupportForceCheckAuth() != 1 && deviceConfig.getSupportScanTokenDeviceAdd() != 1 && deviceConfig.getSupportSadpDeviceAdd() != 1)) {
                confirmHighRisk();
            } else {
                // 跳转授权页面
                view.toHkChooseActivateActivity(deviceConfig);
            }
        }
    }

    @Override
    public boolean isRs2Device() {
        if (deviceConfig != null) {
            return deviceConfig.isRs2();
        }
        return false;
    }

    @Override
    public DeviceConfigInfo getDeviceConfig() {
        return deviceConfig;
    }

    @Override
    public boolean isInputSearch() {
        return manualInputShown;
    }

    @Override
    public void selectDeviceType(int type) {
        // Type values other than the four handled cases do nothing.
        switch (type) {
            // For these two types, RS2 devices go to the RS2 screen and all others take the normal
            // setup path through probeDevice.
            case 20002:
            case 20023:
                if (isRs2Device()) {
                    view.toRS2();
                } else {
                    probeDevice();
                }
                break;
            case 20020:
                // Each branch below dismisses the waiting dialog once its last request finishes or
                // fails.
                view.showWaitingDialog(null);
                // 获取nvr下的通道列表：只有一个通道时直接预览，有多个时进入nvr设置页面，否则提示错误
                OpenSdkApi.getCameraList(deviceConfig.getDeviceSerial(), new YsCallback<OpenSdkGetCameraListResponse>() {
                    @Override
                    public void onNext(OpenSdkGetCameraListResponse listResponse) {
                        // With exactly one channel it fetches camera info for channel 1 and opens
                        // live play directly.
                        if(listResponse.data != null && listResponse.data.size() == 1) {
                            // 设备列表只有一个通道，直接进入直播界面
                            DeviceApi.getCameraInfo(deviceConfig.getDeviceSerial(), 1, new YsCallback<BaseResponse<DeviceBean>>() {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    view.dismissWaitingDialog();
                                    ErrorDealer.toastError(e);
                                }

                                @Override
                                public void onNext(BaseResponse<DeviceBean> response) {
                                    view.dismissWaitingDialog();
                                    if (response.succeed()) {
                                        VideoNavigateUtil.toYsLivePlayerActivity(response.data, true);
                                    } else {
                                        view.showToast(response.msg);
                                    }
                                }
                            });
                        } else if(listResponse.data != null && listResponse.data.size() > 1) {
                            // 设备列表有多个通道，进入nvr设置页面
                            OpenSdkApi.queryDeviceInfo(deviceConfig.getDeviceSerial(), new YsCallback<BaseResponse<DeviceInfoBean>>() {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ErrorDealer.toastError(e);
                                    view.dismissWaitingDialog();
                                }

                                @Override
                                public void onNext(BaseResponse<DeviceInfoBean> response) {
                                    view.dismissWaitingDialog();
                                    if(response.succeed() && response.data != null) {
                                        // Marked as NVR before it is passed on, so the settings
                                        // screen treats the device as a recorder.
                                        response.data.isNvr = 1;
                                        ARouter.getInstance().build("/setting/NvrSettingActivity").withParcelable("DEVICE_BEAN", response.data).navigation();
                                    } else {
                                        view.showToast(response.msg);
                                    }
                                }
                            });
                        } else {
                            // A null or empty channel list ends here with the server message.
                            view.dismissWaitingDialog();
                            view.showToast(listResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissWaitingDialog();
                        ErrorDealer.toastError(e);
                    }
                });
                break;
            case 20029:
                // Hands the whole config to the mode-choice screen without any request.
                ARouter.getInstance().build("/linking/ChooseModeActivity").withParcelable("DEVICE_CONFIG", deviceConfig).navigation();
                break;
        }
    }

    @Override
    public void confirmHighRisk() {
        view.showWaitingDialog(null);
        // The add uses the organization id from DeviceCache together with the serial, code and
        // appId stored by addDevice.
        DeviceApi.addDevice(deviceConfig.getDeviceSerial(), deviceConfig.getDeviceVerifyCode(), DeviceCache.organizationId(), deviceConfig.getAppId(), new YsCallback<DeviceAddResponse>() {
            @Override
            public void onNext(DeviceAddResponse baseResponse) {
                view.dismissWaitingDialog();
                // NVR is inferred from the number of entries returned: 4 entries gives isNvr=true,
                // while 1 entry or null data gives false.
                if (baseResponse.succeed()) {
                    // 添加成功
                    // 判断是否为NVR
                    sendAddedBroadcast(baseResponse.data != null && baseResponse.data.size() > 1, false);
                } else {
                    // Each error code leads to one follow-up; the high-risk code calls stopSearch,
                    // which can lead back here through loadDeviceInfo once permission is granted.
                    if ("20010".equals(baseResponse.code)) {
                        // 验证码错误
                        view.showToast(baseResponse.msg);
                        // The true flag routes the re-entered code through loadDeviceInfo, so the
                        // auth checks run again before the next add.
                        view.showRequireCodeDialog(true);
                    } else if ("60045".equals(baseResponse.code)) {
                        //最大可添加数量超过限制
                        view.showDeviceAddLimitDialog();
                    } else if ("60058".equals(baseResponse.code)) {
                        // 高危设备，申请权限
                        stopSearch();
                    } else if ("60066".equals(baseResponse.code)) {
                        // Opens the verify-code change screen with the current config, then shows
                        // the server message.
                        view.toModifyVerifyCode(deviceConfig);
                        view.showToast(baseResponse.msg);
                    } else {
                        view.showToast(baseResponse.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }
        });
    }

    @Override
    public void startActivation() {
        // Switches to the manual input page and records that, so isInputSearch reports it.
        manualInputShown = true;
        view.showInputPage();
        view.hideCameraPage();
    }

    /**
     * Queries device info for the stored serial and type and turns the reply into one of the
     * view's states.
     */
    private void probeDevice2() {
        OpenSdkLinkingApi.probDeviceInfo(deviceConfig.getDeviceSerial(), deviceConfig.getDeviceType(), new YsCallback<ProbDeviceInfoResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showSearchError();
            }

            @Override
            public void onNext(ProbDeviceInfoResponse response) {

                // Returns without touching prefs, config or view once the hosting activity is
                // finishing or destroyed.
                Activity activity = (Activity)view;
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                if (activity.isDestroyed()) {
                    return;
                }

                // The retry flag is cleared for every reply that gets this far, whether it
                // succeeded or not.
                SPUtil.put("key_is_retry_wifi_config", false);
                // Stored before branching, whatever the result, so the helpers and later
                // navigation read the same probe data.
                deviceConfig.setDeviceInfo(response);
                // Filled for every result so that a high-risk dialog, from failType 5 or from
                // stopSearch, already has name, image and serial.
                view.setHighRiskInfo(getDeviceImage(response), getDeviceName(response), deviceConfig.getDeviceSerial());
                if (response != null && response.succeed()) {
                    probeResponse = response;
                    view.showCameraPage();
                    view.hideInputPage();
                    view.hideSearchProgressBar();
                    view.probeDeviceInfoSucceed(getDeviceName(response), getDeviceImage(response), getDefaultPicPath(response), isSubDevice(response));
                } else if (response != null) {
                    view.hideSearchProgressBar();
                    view.hideInputPage();
                    view.showCameraPage();
                    view.hideErrorPage();
                    // Server codes map to failType; 20017 leaves it at 0 and so reaches
                    // addSelfDevice. Example: "20022" gives 1 and shows online-added-by-others,
                    // and an unlisted code gives -1 and shows deviceSearchFailed with the server
                    // message.
                    int failType = 0;
                    switch (response.code) {
                        case "20002":
                            failType = 3;
                            break;
                        case "20017":
                            break;
                        case "20022":
                            failType = 1;
                            break;
                        case "20023":
                            failType = 2;
                            break;
                        case "20024":
                            failType = 4;
                            break;
                        case "60085":
                            failType = 5;
                            break;
                        default:
                            failType = -1;
                            break;
                    }

                    switch (failType) {
                        case 0:
                            // 设备在线，已被自己添加
                            addSelfDevice(true, response);
                            break;
                        case 1:
                            // 设备在线，已被其他账号添加
                            view.deviceOnlineAddedByOthers(getDeviceName(response), getDeviceImage(response), getDefaultPicPath(response));
                            break;
                        // Code "20023" lands here; the special dialog needs non-null data and
                        // model and the model prefix to match, otherwise it falls back to the
                        // plain offline view.
                        case 2:
                            // CS-HAM-SP11类型的设备离线时单独提示
                            if (response.data != null && response.data.model != null && response.data.model.startsWith("CS-HAM-SP11")) {
                                view.showSmartScreenOfflineDialog(getDeviceName(response), getDeviceImage(response), getDefaultPicPath(response));
                            } else {
                                view.deviceOfflineNotAdded(getDeviceName(response), getDeviceImage(response), getDefaultPicPath(response), isSubDevice(response));
                            }
                            break;
                        case 3:
                            // 设备离线，未被添加
                            view.deviceOfflineNotAdded(getDeviceName(response), getDeviceImage(response), getDefaultPicPath(response), isSubDevice(response));
                            break;
                        case 4:
                            // 设备离线，已被其他账号添加
                            view.deviceOfflineAddedByOthers(getDeviceName(response),
                                    getDeviceImage(response), getDefaultPicPath(response));
                            break;
                        case 5:
                            // 添加设备高危提示
                            view.showHighRiskDeviceDialog();
                            break;
                        default:
                            view.deviceSearchFailed(getDeviceName(response), response.msg);
                            break;
                    }
                } else {
                    // A null reply is treated like a network error.
                    showSearchError();
                }
            }
        });
    }

    /**
     * RS2 is checked first and wins over everything. Example: an RS2 device with
     * gatewaySupported=true returns false. Otherwise the probe's subDevice flag, smartChildDev > 0
     * or gatewaySupported each make it true.
     */
    private boolean isSubDevice(ProbDeviceInfoResponse response){
        if(isRs2Device()){
            //rs2不支持子设备
            return false;
        }
        if(response!=null && response.data!=null && response.data.subDevice){
            return true;
        }
        if(deviceConfig.getSupportSmartChildDev()>0){
            return true;
        }
        if(gatewaySupported){
            return true;
        }

        return false;
    }

    /**
     * Prefers the probe's displayName. Otherwise, with device type "A-B-C" and serial S it returns
     * "B(S)", and with no usable model part it returns "序列号:S".
     */
    private String getDeviceName(ProbDeviceInfoResponse response) {
        String result;
        if (response != null && response.data != null && !TextUtils.isEmpty(response.data.displayName)) {
            result = response.data.displayName;
        } else {
            String modelName = getDeviceModelName();
            if (TextUtils.isEmpty(modelName)) {
                result = "序列号:" + deviceConfig.getDeviceSerial();
            } else {
                result = "" + modelName + "(" + deviceConfig.getDeviceSerial() + ")";
            }
        }
        return result;
    }

    /**
     * Not part of the contract interface, so callers need this concrete class to set it.
     */
    public void setSkipAuth(boolean skipAuth) {
        this.skipAuth = skipAuth;
    }

    @Override
    public void addDevice(String serial, String validateCode, String appId, String extra, boolean gatewaySupported) {
        this.gatewaySupported = gatewaySupported;
        this.deviceExtra = extra;
        deviceConfig.setDeviceExtras(serial, validateCode, appId, extra);
    }

    /**
     * The device type takes priority over the probe's model for the image lookup; null when
     * neither is available.
     */
    private String getDeviceImage(ProbDeviceInfoResponse response) {
        String result;
        if (!TextUtils.isEmpty(deviceConfig.getDeviceType())) {
            result = EzvizUtil.getDeviceLargeImage(deviceConfig.getDeviceType());
        } else {
            if (response != null && response.data != null && !TextUtils.isEmpty(response.data.model)) {
                result = EzvizUtil.getDeviceLargeImage(response.data.model);
            } else {
                result = null;
            }
        }
        return result;
    }

    /**
     * Called here only with isOnline=true. The boolean passed to the view is true when an extra is
     * set or the auth check succeeds, and false for code 60026.
     */
    private void addSelfDevice(boolean isOnline, ProbDeviceInfoResponse response) {
        if (!TextUtils.isEmpty(deviceExtra)) {
            if (isOnline) {
                // 在线
                view.deviceOnlineAddedBySelf(getDeviceName(response), getDeviceImage(response), getDefaultPicPath(response), true, isSubDevice(response));
            } else {
                // 离线
                view.deviceOfflineAddedBySelf(getDeviceName(response),  getDeviceImage(response), getDefaultPicPath(response), true, isSubDevice(response));
            }
        } else {
            // Any code other than success, 60026 or 60034 shows the server message and the error
            // page.
            DeviceApi.checkDeviceAuth(deviceConfig.getDeviceSerial(), 0, new YsCallback<BaseResponse<String>>() {

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    showSearchError();
                }

                @Override
                public void onNext(BaseResponse<String> authResponse) {
                    if (authResponse.succeed()) {
                        if (isOnline) {
                            // 在线
                            view.deviceOnlineAddedBySelf(getDeviceName(response), getDeviceImage(response), getDefaultPicPath(response), true, isSubDevice(response));
                        } else {
                            // 离线
                            view.deviceOfflineAddedBySelf(getDeviceName(response), getDeviceImage(response), getDefaultPicPath(response), true, isSubDevice(response));
                        }
                    } else if (TextUtils.equals("60026", authResponse.code)) {
                        if (isOnline) {
                            // 在线
                            view.deviceOnlineAddedBySelf(getDeviceName(response), getDeviceImage(response), getDefaultPicPath(response), false, isSubDevice(response));
                        } else {
                            // 离线
                            view.deviceOfflineAddedBySelf(getDeviceName(response), getDeviceImage(response), getDefaultPicPath(response), false, isSubDevice(response));
                        }
                    } else if (TextUtils.equals("60034", authResponse.code)) {
                        view.deviceAddedBySelfNvr(getDeviceName(response), getDeviceImage(response), getDefaultPicPath(response));
                    } else {
                        view.showToast(authResponse.msg);
                        showSearchError();
                    }
                }
            });
        }
    }

    /**
     * Leaves only the error page visible and stops the progress bar.
     */
    private void showSearchError() {
        view.showErrorPage();
        view.hideInputPage();
        view.hideCameraPage();
        view.hideSearchProgressBar();
    }

    /**
     * 发送设备添加成功的广播
     * 如果为RS2，发送广播DEVICE_ADDED_BS1
     *
     * @param isNvr      是否为NVR
     * @param subDevice 是否为子设备
     */
    private void sendAddedBroadcast(boolean isNvr, boolean subDevice) {
        // Passing false makes the entered code go to notifySubDeviceAdded, which re-enters this
        // method, instead of starting an add.
        if (TextUtils.isEmpty(deviceConfig.getDeviceVerifyCode())) {
            view.showRequireCodeDialog(false);
        } else {
            // The events are posted before the broadcast, and both happen before the stack is
            // closed.
            EventBus.getDefault().post(new QrLoginEvent());
            EventBus.getDefault().post(new LoginEvent());
            // The two intents carry the same extras and differ only in the action: BS1 when
            // isRs2Device is true.
            if (isRs2Device()) {
                Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED_BS1");
                intent.putExtra("DEVICE_SIMPLE", deviceConfig.getDeviceInfoSimple());
                intent.putExtra("IS_NVR", isNvr);
                intent.putExtra("IS_SUPPORT_GATEWAY", deviceConfig.getSupportAddSmartChildDev() == 1);
                intent.putExtra("IS_SUB_DEVICE", subDevice);
                intent.putExtra("APP_ID", deviceConfig.getAppId());
                EzLocalBroadcastUtil.sendBroadcast(intent);
            } else {
                Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
                intent.putExtra("DEVICE_SIMPLE", deviceConfig.getDeviceInfoSimple());
                intent.putExtra("IS_NVR", isNvr);
                intent.putExtra("IS_SUPPORT_GATEWAY", deviceConfig.getSupportAddSmartChildDev() == 1);
                intent.putExtra("IS_SUB_DEVICE", subDevice);
                intent.putExtra("APP_ID", deviceConfig.getAppId());
                EzLocalBroadcastUtil.sendBroadcast(intent);
            }

            // Closes the linking screens after the broadcast has been sent.
            LinkingActivityStack.killAll();
        }
    }

    @Override
    public void submitVerifyCode(String code, boolean checkAndAdd) {
        // The code is stored before branching so both paths read it from deviceConfig.
        deviceConfig.setDeviceVerifyCode(code);
        if (checkAndAdd) {
            loadDeviceInfo();
        } else {
            notifySubDeviceAdded();
        }
    }

    /**
     * Falls back to "" only when the reply or its data is missing; a present data object returns
     * its field as is.
     */
    private String getDefaultPicPath(ProbDeviceInfoResponse response) {
        if (response != null && response.data != null) {
            return response.data.defaultPicPath;
        }
        return "";
    }

    /**
     * Takes the second dash-separated part of the device type: "A-B-C" gives "B", while "A" or an
     * empty type gives "".
     */
    private String getDeviceModelName(){
        String modelName = "";
        if (!TextUtils.isEmpty(deviceConfig.getDeviceType())) {
            String[] deviceType = deviceConfig.getDeviceType().split("-");
            if (deviceType != null && deviceType.length > 1) {
                modelName = deviceType[1];
            }
        }

        return modelName;
    }


}
