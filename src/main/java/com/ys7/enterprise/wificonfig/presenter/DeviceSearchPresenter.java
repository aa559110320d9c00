/*
 * Drives the device search and add screen. searchDevice stores the serial, verification code and
 * model, queries the device, and maps each result code to a view state. Adding goes through
 * loadCameraInfo, which asks for a code when none is held, then addDevice, whose result may show a
 * dialog, recheck permission through retrySearch, or broadcast the new device and close the
 * linking activities. selectChannel sends offline devices to a Wi-Fi preparation page. The fields
 * set by searchDevice and the DeviceConfigInfo filled from responses are shared by every step, so
 * searchDevice must run before the add steps.
 */
package com.ys7.enterprise.wificonfig.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.broadcast.EzLocalBroadcastUtil;
import com.ys7.enterprise.core.util.EzvizUtil;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.linking.application.LinkingActivityStack;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.WifiConfigApi;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;
import com.ys7.enterprise.wificonfig.api.bean.StepBean;
import com.ys7.enterprise.wificonfig.api.request.DeviceSerialRequest;
import com.ys7.enterprise.wificonfig.api.response.DeviceAddResponse;
import com.ys7.enterprise.wificonfig.api.response.DeviceInfoResponse;
import com.ys7.enterprise.wificonfig.contract.DeviceSearchContract;
import com.ys7.enterprise.wificonfig.device.ProbDeviceErrorCode;

import java.util.List;

public class DeviceSearchPresenter implements DeviceSearchContract.Presenter {
    private DeviceSearchContract.View view;

    /**
     * Set only here and never reassigned in this class, so showDeviceAddedBySelf takes its first
     * branch and skips the auth check.
     */
    private String addType = "1";
    private String verifyCode;// 设备验证码
    private String deviceModel;
    private String deviceSerial;
    /**
     * Not set anywhere in this class, so it stays false; it is only the last fallback in
     * isSubDevice.
     */
    private boolean subDeviceFlag = false;
    /**
     * Collects serial, code, model and the search response; it is passed whole to the next
     * activity and read when broadcasting.
     */
    private DeviceConfigInfo deviceConfigInfo = new DeviceConfigInfo();

    public DeviceSearchPresenter(DeviceSearchContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        this.start();
    }

    @Override
    public void start() {

    }

    @Override
    public void onAddComplete() {
        sendDeviceAddedBroadcast(false, true);
    }

    @Override
    public void retrySearch() {
        view.showWaitingDialog();
        DeviceSerialRequest request = new DeviceSerialRequest();
        request.deviceSerial = deviceConfigInfo.getDeviceSerial();
        WifiConfigApi.checkOpPermission(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    loadCameraInfo();
                } else {
                    view.showHighRiskDeviceDialog();
                }
            }
        });
    }

    /**
     * Adds only when a verification code is held; a null or empty code opens the code dialog.
     * probeDevice can supply the code and call back here.
     */
    @Override
    public void loadCameraInfo() {
        // 添加设备
        if (TextUtils.isEmpty(verifyCode)) {
            view.showRequireCodeDialog(true);
        } else {
            addDevice();
        }
    }

    /**
     * 是否子设备
     */
    private boolean isSubDevice(DeviceInfoResponse response) {
        // True when the response marks a sub-device or the config reports supportSmartChildDev
        // above zero; otherwise falls back to subDeviceFlag. A null response or null data skips
        // only the first check.
        if (null != response && null != response.data && response.data.subDevice) {
            return true;
        } else {
            if (deviceConfigInfo.getSupportSmartChildDev() > 0) {
                return true;
            }
        }
        return subDeviceFlag;
    }

    /**
     * errorCode must not be null, because the switch unboxes it. Only the two offline codes start
     * navigation, code 20020 only dismisses the waiting dialog, and every other code does nothing.
     */
    @Override
    public void selectChannel(Integer errorCode) {
        switch (errorCode) {
            case ProbDeviceErrorCode.ERROR_DEVICE_OFFLINE_NOT_ADDED:
            case ProbDeviceErrorCode.ERROR_DEVICE_OFFLINE:
                // 不支持配网
                if (deviceConfigInfo.hasDeviceInfo() && 0 >= deviceConfigInfo.getSupportWifi()
                        && 0 >= deviceConfigInfo.getSupportApMode() && 0 >= deviceConfigInfo.getSupportSoundWave()) {
                    // Each support value at or below zero counts as unsupported. For example,
                    // supportWifi 0, supportApMode 0 and supportSoundWave -1 with device info
                    // loaded take this route.
                    ARouter.getInstance()
                            .build("/wificonfig/AutoLinePrepareActivity")
                            .a("DEVICE_CONFIG", deviceConfigInfo)
                            .navigation();
                } else {
                    // 获取配网步骤后进入配网准备页
                    if (!TextUtils.isEmpty(deviceConfigInfo.getDeviceType())) {
                        // An empty device type skips this block, so nothing happens for that case.
                        view.showWaitingDialog();
                        WifiConfigApi.getDeviceConfig2(deviceConfigInfo.getDeviceType(),
                                new YsCallback<BaseResponse<List<StepBean>>>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        view.dismissWaitingDialog();
                                    }

                                    @Override
                                    public void onNext(final BaseResponse<List<StepBean>> response) {
                                        view.dismissWaitingDialog();
                                        // 获取网络配置过程中需要用到的信息成功
                                        if (response.succeed()) {
                                            if (null != response.data) {
                                                // Steps are merged into the config only on success
                                                // with non-null data; the navigation below still
                                                // runs on a failed response, using whatever the
                                                // config already holds.
                                                deviceConfigInfo.load(response.data);
                                            }
                                        }
                                        ARouter.getInstance()
                                                .build("/wificonfig/AutoWifiPrepareStepOneActivity")
                                                .a("DEVICE_CONFIG", deviceConfigInfo)
                                                .navigation();
                                        // The screen closes only after a response arrives; on a
                                        // network error it stays open.
                                        view.finish();
                                    }
                                });
                    }
                }
                break;
            case ProbDeviceErrorCode.ERROR_ONLINE_ADDED_BY_OTHERS:
                view.dismissWaitingDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void searchDevice(String deviceSerial, String verifyCode, String deviceModel) {
        // These fields are read later by addDevice, getDeviceName and getDeviceImage.
        this.deviceSerial = deviceSerial;
        this.deviceModel = deviceModel;
        this.verifyCode = verifyCode;
        deviceConfigInfo.setDeviceExtras(deviceSerial, verifyCode, deviceModel, "1");
        // Resets the page to a progress state before the request.
        view.hideErrorPage();
        view.hideCameraPage();
        view.showSearchProgressBar();
        WifiConfigApi.searchDevice(deviceSerial, deviceModel, new YsCallback<DeviceInfoResponse>() {
            @Override
            public void onNext(DeviceInfoResponse response) {
                // A null response leaves the progress bar showing.
                if (null == response) {
                    return;
                }
                // The high-risk info is filled on every non-null response, success or failure,
                // before the config stores it.
                view.setHighRiskInfo(getDeviceImage(response), getDeviceName(response),
                        deviceConfigInfo.getDeviceSerial());
                deviceConfigInfo.setDeviceInfo(response);

                if (response.succeed()) {
                    view.showCameraInfo();
                    view.hideSearchProgressBar();
                    view.probeDeviceInfoSucceed(getDeviceName(response), getDeviceImage(response), isSubDevice(response));
                } else {
                    view.hideSearchProgressBar();
                    view.showCameraInfo();
                    view.hideErrorPage();
                    try {
                        // response.code is a string; a non-numeric code, or null data or model for
                        // code 20023, ends in the catch and leaves the camera page shown with no
                        // result state.
                        switch (Integer.parseInt(response.code)) {
                            case ProbDeviceErrorCode.ERROR_DEVICE_OFFLINE:
                                // Models starting with CS-HAM-SP11 get the smart-screen offline
                                // dialog; any other model gets the offline-not-added view, the
                                // same one used for 20002.
                                if (response.data.model.startsWith("CS-HAM-SP11")) {
                                    view.showSmartScreenOfflineDialog(getDeviceName(response),
                                            getDeviceImage(response));
                                } else {
                                    // 设备不在线
                                    view.deviceOfflineNotAdded(getDeviceName(response), getDeviceImage(response),
                                            isSubDevice(response));
                                }
                                break;
                            case ProbDeviceErrorCode.ERROR_DEVICE_OFFLINE_ADDED:
                                // 设备不在线
                                view.deviceOfflineAddedByOthers(getDeviceName(response), getDeviceImage(response));
                                break;
                            case ProbDeviceErrorCode.ERROR_DEVICE_OFFLINE_NOT_ADDED:
                                // 设备不在线
                                view.deviceOfflineNotAdded(getDeviceName(response), getDeviceImage(response), isSubDevice(response));
                                break;
                            case ProbDeviceErrorCode.ERROR_DEVICE_ONLINE_ADDED:
                                // 设备已经别人绑定
                                view.deviceOnlineAddedByOthers(getDeviceName(response), getDeviceImage(response));
                                break;
                            case ProbDeviceErrorCode.ERROR_NVR_ADD:
                                // Code 20017 is shown as added by the current user, using the
                                // online NVR view.
                                showDeviceAddedBySelf(true, response);
                                break;
                            case ProbDeviceErrorCode.ERROR_ONLINE_ADDED_BY_OTHERS:
                                // 设备已经别人绑定
                                view.deviceOnlineAddedByOthers(getDeviceName(response), getDeviceImage(response));
                                break;
                            // Any other code shows the server message next to the device name.
                            default:
                                // 其他错误，直接返回错误信息
                                view.deviceSearchFailed(getDeviceName(response), response.msg);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network failure swaps the camera page for the error page.
                view.hideSearchProgressBar();
                view.showErrorPage();
                view.hideCameraPage();
            }
        });
    }

    /**
     * With addType non-empty, the view is told straight away that the user owns the device, with
     * the flag true. Otherwise the auth check decides: success passes true, 60026 passes false,
     * 60034 shows the NVR view, and any other code toasts the message. isNvr picks the online or
     * offline view method.
     */
    private void showDeviceAddedBySelf(boolean isNvr, DeviceInfoResponse response) {
        if (!TextUtils.isEmpty(addType)) {
            if (isNvr) {
                view.deviceOnlineAddedBySelf(getDeviceName(response), getDeviceImage(response), true,
                        isSubDevice(response));
            } else {
                view.deviceOfflineAddedBySelf(getDeviceName(response), getDeviceImage(response), true,
                        isSubDevice(response));
            }
        } else {
            WifiConfigApi.checkDeviceAuth(deviceConfigInfo.getDeviceSerial(), 0L, new YsCallback<BaseResponse<String>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(BaseResponse<String> authResponse) {
                    if (authResponse.succeed()) {
                        if (isNvr) {
                            view.deviceOnlineAddedBySelf(getDeviceName(response), getDeviceImage(response), true,
                                    isSubDevice(response));
                        } else {
                            view.deviceOfflineAddedBySelf(getDeviceName(response), getDeviceImage(response), true,
                                    isSubDevice(response));
                        }
                    } else if (TextUtils.equals("60026", authResponse.code)) {
                        if (isNvr) {
                            view.deviceOnlineAddedBySelf(getDeviceName(response), getDeviceImage(response), false,
                                    isSubDevice(response));
                        } else {
                            view.deviceOfflineAddedBySelf(getDeviceName(response), getDeviceImage(response), false,
                                    isSubDevice(response));
                        }
                    } else if (TextUtils.equals("60034", authResponse.code)) {
                        view.deviceAddedBySelfNvr(getDeviceName(response), getDeviceImage(response));
                    } else { // 接口失败，直接展示错误信息
                        view.showToast(authResponse.msg);
                    }
                }
            });
        }
    }

    /**
     * Prefers the server's displayName. Otherwise it builds a label from the model and serial:
     * model AB-CD-1 with serial S1 gives "CD(S1)", and a model with no dash gives "序列号:S1".
     */
    private String getDeviceName(DeviceInfoResponse response) {
        if (null != response && null != response.data && !TextUtils.isEmpty(response.data.displayName)) {
           return  response.data.displayName;
        } else {
            String deviceType = getDeviceTypeCode();
            return TextUtils.isEmpty(deviceType) ?
                    "序列号:" + deviceSerial : (deviceType + "(" + deviceSerial + ")");
        }
    }

    /**
     * The first argument is stored as the verification code in both the field and the config. With
     * switchToPreview true, the flow continues into loadCameraInfo, which adds the device when
     * that code is non-empty.
     */
    @Override
    public void probeDevice(String inputDeviceName, boolean switchToPreview) {
        this.verifyCode = inputDeviceName;
        deviceConfigInfo.setDeviceVerifyCode(inputDeviceName);
        if (switchToPreview) {
            loadCameraInfo();
        }
    }

    /**
     * Sends the add request with the values stored by searchDevice. Success shows a toast and
     * broadcasts. 20010 shows the message and asks for the code again, 60045 shows the add-limit
     * dialog, 60058 goes back through the permission check in retrySearch, and any other code
     * shows the message.
     */
    private void addDevice() {
        view.showWaitingDialog(null);
        WifiConfigApi.addDevice(deviceSerial, verifyCode, null, "1", deviceModel, new YsCallback<DeviceAddResponse>() {
            @Override
            public void onNext(DeviceAddResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    view.showToast(YsCoreSDK.getInstance()
                            .getContext()
                            .getResources()
                            .getString(R.string.ys_added_device_success_tip));
                    // A response list with more than one entry is treated as an NVR: three entries
                    // send IS_NVR true, while null or one entry sends false. IS_SUB_DEVICE is
                    // always false from this call.
                    sendDeviceAddedBroadcast((null != response.data && response.data.size() > 1), false);
                } else if ("20010".equals(response.code)) {
                    view.showToast(response.msg);
                    view.showRequireCodeDialog(true);
                } else if ("60045".equals(response.code)) {
                    view.showDeviceAddLimitDialog();
                } else if ("60058".equals(response.code)) {
                    // 无操作权限
                    retrySearch();
                } else {
                    view.showToast(response.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }
        });
    }

    private void sendDeviceAddedBroadcast(boolean isNvr, boolean isSubDevice) {
        // Reads the code from the config, which setDeviceExtras and probeDevice keep filled. An
        // empty code reopens the dialog with false instead of broadcasting.
        if (TextUtils.isEmpty(deviceConfigInfo.getDeviceVerifyCode())) {
            view.showRequireCodeDialog(false);
        } else {
            Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
            intent.putExtra("DEVICE_SIMPLE", deviceConfigInfo.getDeviceInfoSimple());
            intent.putExtra("IS_NVR", isNvr);
            intent.putExtra("IS_SUB_DEVICE", isSubDevice);
            intent.putExtra("APP_ID", deviceConfigInfo.getAppId());
            EzLocalBroadcastUtil.sendBroadcast(intent);
            // Runs only after the broadcast has been sent, so listeners get the device before the
            // linking activities close.
            LinkingActivityStack.killAll();
        }
    }

    /**
     * Returns the second dash-separated part of the model, or empty when the model is empty or has
     * no dash.
     */
    private String getDeviceTypeCode() {
        // 首先设备型号获取
        String deviceTypeCode = "";
        if (!TextUtils.isEmpty(deviceModel)) {
            String[] splits = deviceModel.split("-");
            if (null != splits && splits.length > 1) {
                deviceTypeCode = splits[1];
            }
        }
        return deviceTypeCode;
    }

    /**
     * The model given to searchDevice wins over the response model; the result is null when
     * neither is present.
     */
    private String getDeviceImage(DeviceInfoResponse response) {
        String image = null;
        if (!TextUtils.isEmpty(deviceModel)) {
            image = EzvizUtil.getDeviceLargeImage(deviceModel);
        } else {
            if (null != response && null != response.data && !TextUtils.isEmpty(response.data.model)) {
                image = EzvizUtil.getDeviceLargeImage(response.data.model);
            }
        }
        return image;
    }
}
