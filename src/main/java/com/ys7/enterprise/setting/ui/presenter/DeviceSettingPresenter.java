/*
 * Drives the settings screen for one camera channel, identified by deviceSerial and channelNo. It
 * fetches device details, firmware version, activation state, cloud storage and night vision
 * settings, and pushes each result to the view. It then builds toggles and navigation requests
 * from those cached results. Query callbacks fill shared fields that later actions read, so
 * openUpgrade, openDefenceSetting, onEncryptClick and checkActivateQuota do nothing until the
 * matching query has succeeded. Successful activation and channel deletion are also posted on the
 * default EventBus for other screens.
 */
package com.ys7.enterprise.setting.ui.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.ys7.enterprise.core.event.CameraActivatedEvent;
import com.ys7.enterprise.core.event.DeleteChannelEvent;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.EzvizUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.ReflectionUtils;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.ActivateCameraRequest;
import com.ys7.enterprise.http.request.app.DeviceReq;
import com.ys7.enterprise.http.request.app.WorkModeRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.NightVisionInfo;
import com.ys7.enterprise.http.response.NightVisionValueInfo;
import com.ys7.enterprise.http.response.app.ActiveDeviceLimitRemainBean;
import com.ys7.enterprise.http.response.app.CloudMarketAlgorithmListResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.opensdk.DeviceVersion;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceStorageResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceVersionResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkSetLightStatusResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkSetSoundStatusResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.contract.DeviceSettingContract;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.video.util.CapacityManager;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the device settings screen. deviceSerial and channelNo are set through
 * setDevice, which then calls start. Every request here is asynchronous, and its result
 * is pushed to the view from a callback.
 */
public class DeviceSettingPresenter implements DeviceSettingContract.Presenter {
    private DeviceSettingContract.View view;
    /**
     * Written only by applyDeviceInfo. It stays null until loadDeviceInfo returns and becomes null
     * again after a failed load, and openUpgrade, openDefenceSetting, onEncryptClick and
     * toggleEncrypt then do nothing.
     */
    private EZDeviceInfo deviceInfo;
    private String deviceSerial;
    private String deviceName;
    private int channelNo;
    /**
     * Last value given to changeDefenceMode and forwarded by openDefenceSetting. It stays 0 until
     * applyDeviceInfo or a caller sets it.
     */
    private int defence;
    private OpenSdkDeviceStorageResponse cloudStorage;
    /**
     * Local idea of the lamp state, starting off. Nothing here loads it from the device; it only
     * flips after the server confirms a toggle.
     */
    private boolean lampOn = false;
    private boolean toneOn = false;
    /**
     * Three states: null while unknown, false for an inactive camera, true once active.
     * checkActivateQuota acts only on false.
     */
    private Boolean activeStatus = null;
    private int isNvr = -1;
    private DeviceVersion deviceVersion;

    /**
     * Registers itself with the view so the view can call back into this presenter.
     */
    public DeviceSettingPresenter(DeviceSettingContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        // Both requests are fired without waiting, so their callbacks may arrive in either order.
        // loadDeviceInfo is not part of start, so deviceInfo stays null until that method is
        // called separately.
        loadDeviceVersion();
        queryCameraInfo();
    }

    @Override
    public void loadDeviceInfo() {
        view.showWaitingDialog(null);
        // getDeviceInfo is a blocking SDK call, so it runs on the io scheduler and the result is
        // observed on the main thread, where the view may be touched.
        Observable.create(new ObservableOnSubscribe<EZDeviceInfo>() {
            @Override
            public void subscribe(ObservableEmitter<EZDeviceInfo> e) throws Exception {
                e.onNext(EZOpenSDK.getInstance().getDeviceInfo(deviceSerial));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<EZDeviceInfo>() {
                    @Override
                    public void onNext(EZDeviceInfo info) {
                        view.dismissWaitingDialog();
                        applyDeviceInfo(info);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.dismissWaitingDialog();
                        // A failure clears deviceInfo and marks the device offline, the same as a
                        // null result.
                        applyDeviceInfo(null);
                    }
                });
    }

    @Override
    public void openRename(boolean modifyDevice, String name) {
        // The name comes from the caller, not from the stored deviceName.
        ARouter.getInstance().build("/setting/ModifyChannelNameActivity").withString("DEVICE_SERIAL", deviceSerial).withString("DEVICE_NAME", name)
                .withBoolean("MODIFY_DEVICE", modifyDevice)
                .withInt("CAMERA_NO", channelNo).navigation();
    }

    @Override
    public void toggleLamp() {
        view.showWaitingDialog(null);
        // Sends the opposite of lampOn. Example: lampOn false sends "1", and on success lampOn
        // becomes true and the view shows the lamp on.
        OpenSdkApi.setDeviceLightStatus(deviceSerial, String.valueOf(channelNo), lampOn ? "0" : "1", new YsCallback<OpenSdkSetLightStatusResponse>() {
            @Override
            public void onNext(OpenSdkSetLightStatusResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    lampOn = !lampOn;
                    view.setLampStatus(lampOn);
                } else {
                    view.showToast(response.msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissWaitingDialog();
                // lampOn is unchanged on failure, so it still tells which action failed: false
                // means switching on failed, true means switching off failed.
                view.showToast(lampOn ? R.string.ys_close_failed : R.string.ys_open_failed);
            }
        });
    }

    @Override
    public void deleteChannel() {
        view.showWaitingDialog(null);
        // The error path only closes the dialog; the screen stays open.
        DeviceApi.deleteChannel(deviceSerial, channelNo, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    // Listeners get the serial and channel before this screen closes.
                    EventBus.getDefault().post(new DeleteChannelEvent(deviceSerial, channelNo));
                    view.showToast(R.string.ys_iamges_detail_delete_file_seccess);
                    view.finish();
                } else {
                    view.showToast(response.msg);
                }
            }
        });
    }

    @Override
    public void openUpgrade() {
        // Without permission 23 the call returns silently.
        if (!PermissionManager.getInstance().hasPermission(23)) {
            return;
        }

        // Navigates only when both version and device info are loaded and the versions differ.
        // TextUtils.equals treats two nulls as equal, so two missing version strings also mean no
        // upgrade.
        if (deviceVersion != null && deviceInfo != null && !TextUtils.equals(this.deviceVersion.currentVersion, this.deviceVersion.latestVersion)) {
            // The device name is built as model(serial), the same format applyDeviceInfo shows.
            ARouter.getInstance().build("/setting/DeviceUpgradeActivity").withString("DEVICE_SERIAL", deviceSerial).withString("DEVICE_NAME", parseModel(deviceInfo.getDeviceType()) + "(" + deviceInfo.getDeviceSerial() + ")")
                    .withSerializable("DEVICE_VERSION", deviceVersion).navigation();
        }
    }

    @Override
    public void loadDeviceVersion() {
        // There is no onError override, so a failed request keeps whatever deviceVersion was
        // stored before.
        OpenSdkApi.getDeviceVersion(deviceSerial, new YsCallback<OpenSdkDeviceVersionResponse>() {
            @Override
            public void onNext(OpenSdkDeviceVersionResponse deviceVersionResponse) {
                // The field is replaced even when data is null. After such a response,
                // openUpgrade will not navigate.
                deviceVersion = deviceVersionResponse.data;
                if (deviceVersion != null) {
                    // The second argument is true when the device is already on the latest
                    // version.
                    view.setDeviceVersion(deviceVersion.currentVersion, TextUtils.equals(deviceVersion.currentVersion, deviceVersion.latestVersion));
                }
            }
        });
    }

    @Override
    public void refreshStorage() {
    }

    private void queryCameraInfo() {
        // There is no onError override, so a failed query leaves activeStatus null and isNvr at
        // -1.
        DeviceApi.getCameraInfo(deviceSerial, channelNo, new YsCallback<BaseResponse<DeviceBean>>() {
            @Override
            public void onNext(BaseResponse<DeviceBean> response) {
                if (response.succeed()) {
                    // activeStatus is set only on success. Only serviceStatus 1 counts as active.
                    // Until then it stays null, and checkActivateQuota does nothing.
                    view.setActiveStatus(activeStatus = (response.data.serviceStatus == 1));
                    // isNvr stays -1 until this query succeeds, and getIsNvr returns that
                    // value.
                    isNvr = response.data.isNvr;
                }
            }

        });
    }

    @Override
    public void openDefenceSetting() {
        // Without permission 18, or before device info has loaded, nothing happens.
        if (!PermissionManager.getInstance().hasPermission(18)) {
            return;
        }
        if (deviceInfo == null) {
            return;
        }
        // The local deviceVersion hides the field and holds the capability string from
        // getSupportExtShort, called by reflection. It is forwarded under
        // DEVICE_SUPPORT_EXT_SHORT.
        String deviceVersion = (String) ReflectionUtils.invokePrivateMethod(deviceInfo, "getSupportExtShort");
        ARouter.getInstance().build("/setting/DeviceDefenceSettingActivity").withString("DEVICE_SERIAL", deviceSerial).withInt("CAMERA_NO", channelNo)
                .withInt("DEVICE_DEFENCE", defence).withString("DEVICE_SUPPORT_EXT_SHORT", deviceVersion)
                .navigation();
    }

    @Override
    public int getChannelNo() {
        return channelNo;
    }

    @Override
    public void loadAlgorithmList(long companyId, long cameraId) {
        DeviceApi.getCloudMarketAlgorithmList(companyId, cameraId, new YsCallback<CloudMarketAlgorithmListResponse>() {
            @Override
            public void onNext(CloudMarketAlgorithmListResponse algorithmListResponse) {
                // The list is shown only for a successful response with non-null data; all other
                // outcomes leave the view unchanged.
                if (algorithmListResponse != null && algorithmListResponse.succeed()) {
                    if (algorithmListResponse.data != null) {
                        view.showCloudMarketAlgorithmList(algorithmListResponse.data);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    @Override
    public int getIsNvr() {
        return isNvr;
    }

    @Override
    public void queryNightVisionMode() {
        // Note the argument order here: channel first, then serial.
        OpenSdkApi.getDevconfig(channelNo, deviceSerial, new YsCallback<BaseResponse<String>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ErrorDealer.toastError(t);
            }


            @Override
            public void onNext(BaseResponse<String> response) {
                if (response != null) {
                    if (response.succeed()) {
                        // data is a JSON string whose valueInfo field is itself a JSON string, so
                        // it is parsed twice.
                        Gson gson = new Gson();
                        NightVisionInfo nightVisionInfo = gson.fromJson(response.data, NightVisionInfo.class);
                        NightVisionValueInfo nightVisionValueInfo = gson.fromJson(nightVisionInfo.valueInfo, NightVisionValueInfo.class);
                        // Gson returns null for a null valueInfo, and in that case the view is not
                        // updated.
                        if (nightVisionValueInfo != null) {
                            int flag = nightVisionValueInfo.graphicType;
                            view.setDevconfig(flag);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the second hyphen-separated part of the device type. Example: "AB-XY12-3" gives
     * "XY12"; a null or empty type gives "".
     */
    private static String parseModel(String deviceType) {
        if (!TextUtils.isEmpty(deviceType)) {
            String[] vs = deviceType.split("-");
            if (vs.length > 1) {
                // A type with no hyphen, or with only a trailing one such as "AB-", splits into
                // one part and yields "".
                return vs[1];
            }
        }
        return "";
    }

    private void applyDeviceInfo(final EZDeviceInfo deviceInfo) {
        // Stored first because changeDefenceMode and checkNightVisionSupport read the field, not
        // this parameter.
        this.deviceInfo = deviceInfo;
        Logger.d(JSONUtil.toJson(deviceInfo));
        if (deviceInfo != null) {
            // Only status 1 shows online; any other value shows offline.
            if (deviceInfo.getStatus() == 1) {
                view.setDeviceStatus(true);
            } else {
                view.setDeviceStatus(false);
            }
            view.setDeviceCover(EzvizUtil.getDeviceImage(deviceInfo.getDeviceType()));
            view.setDeviceSerial(parseModel(deviceInfo.getDeviceType()) + "(" + deviceInfo.getDeviceSerial() + ")");
            view.setVideoFlipSupport(deviceInfo.isSupportMirrorCenter());
            String supportExt = (String) ReflectionUtils.invokePrivateMethod(deviceInfo, "getSupportExtShort");
            // A non-empty setting 502 in the capability string is what triggers the work mode
            // query below.
            String strValue = CapacityManager.create(supportExt).getStringSetting502();

            if (!TextUtils.isEmpty(strValue)) {
                WorkModeRequest req = new WorkModeRequest();
                req.deviceSerial = deviceSerial;
                req.channelNo = channelNo;
                // The result goes straight to the view and is not cached here.
                DeviceApi.getBatteryIpcWorkMode(req, new YsCallback<BaseResponse<Integer>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if (response.succeed()) {
                            view.showWorkMode(response.data);
                        } else {
                            view.showToast(response.msg);
                        }
                    }
                });
            }

            // Also stores defence, which openDefenceSetting forwards when navigating.
            changeDefenceMode(deviceInfo.getDefence());

            // Runs after the field was assigned above, because it reads this.deviceInfo.
            checkNightVisionSupport();
        } else {
            // With null info, only the online flag is updated; the other view fields keep their
            // previous values.
            view.setDeviceStatus(false);
        }
    }

    @Override
    public void activateCamera(final int num) {
        view.showWaitingDialog(null);
        ActivateCameraRequest activateCameraRequest = new ActivateCameraRequest();
        final DeviceReq deviceReq = new DeviceReq();
        deviceReq.setChannelNo(channelNo);
        deviceReq.setDeviceSerial(deviceSerial);
        // The request list holds exactly one entry: this presenter's serial and channel.
        activateCameraRequest.setCameraList(new ArrayList<DeviceReq>() {{
            add(deviceReq);
        }});
        DeviceApi.activateCamera(activateCameraRequest, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(t);
            }

            @Override
            public void onNext(BaseResponse response) {

                view.dismissWaitingDialog();
                if (response.succeed()) {
                    // Setting activeStatus to true stops checkActivateQuota from offering
                    // activation again.
                    view.setActiveStatus(activeStatus = true);
                    // The dialog gets num minus one, e.g. num 2 is passed as "1".
                    view.showActiveSucceedDialog(String.valueOf(num - 1));
                    EventBus.getDefault().post(new CameraActivatedEvent(deviceSerial, channelNo));
                } else if (TextUtils.equals(response.code, "60045")) {
                    view.showActiveFailedDialog();
                } else
                    view.showToast(response.msg);
            }
        });
    }

    @Override
    public void setDevice(String deviceSerial, int channelNo) {
        // Both fields must be set before start, because start's requests read them at once.
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
        start();
    }

    @Override
    public void openStorageSetting() {
        String deviceVersion = (String) ReflectionUtils.invokePrivateMethod(deviceInfo, "getSupportExtShort");
        ARouter.getInstance().build("/setting/DeviceStorageSettingActivity").withString("DEVICE_SERIAL", deviceSerial)
                .withSerializable("DEVICE_CLOUD_STATUS", cloudStorage).withInt("CAMERA_NO", channelNo)
                .withString("DEVICE_SUPPORT_EXT_SHORT", deviceVersion)
                .navigation();
    }

    @Override
    public void onEncryptClick() {
        // Without permission 22, or before device info has loaded, no dialog is shown.
        if (!PermissionManager.getInstance().hasPermission(22)) {
            return;
        }

        if (deviceInfo != null) {
            // getIsEncrypt equal to 1 means encrypted. The dialog receives the current state, not
            // the target state.
            boolean isEncrypt = deviceInfo.getIsEncrypt() == 1;
            view.showEncryptDialog(isEncrypt);
        }
    }

    @Override
    public void toggleTone() {
        view.showWaitingDialog(null);
        // Works like toggleLamp: it sends the opposite of toneOn and flips toneOn only on success,
        // so the failure toast depends on the unchanged flag.
        OpenSdkApi.setDeviceSoundStatus(deviceSerial, String.valueOf(channelNo), toneOn ? "0" : "1", new YsCallback<OpenSdkSetSoundStatusResponse>() {
            @Override
            public void onNext(OpenSdkSetSoundStatusResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    toneOn = !toneOn;
                    view.setToneStatus(toneOn);
                } else {
                    view.showToast(response.msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissWaitingDialog();
                view.showToast(toneOn ? R.string.ys_close_failed : R.string.ys_open_failed);
            }
        });
    }

    @Override
    public void loadStorageStatus() {
        OpenSdkApi.queryDeviceStorageStatus(deviceSerial, "" + channelNo, null, 0, new YsCallback<OpenSdkDeviceStorageResponse>() {
            @Override
            public void onNext(OpenSdkDeviceStorageResponse storageResponse) {
                // Kept so openStorageSetting can forward it. It is null until this query returns.
                cloudStorage = storageResponse;
                handleStorageInfo(cloudStorage);
            }
        });
    }

    @Override
    public void handleStorageInfo(OpenSdkDeviceStorageResponse response) {
        String info = null;
        // A null response or null data leaves info null, and null is passed to setCloudStatus.
        if (response != null && response.data != null) {
            // Statuses -2, 0, 1 and 2 get their own labels; any other value, such as -1, gets the
            // default label.
            switch (response.data.status) {
                case -2:
                    info = "设备不支持";
                    break;
                case 0:
                    info = "暂停使用";
                    break;
                case 1:
                    // 正常使用，可以判断是否快到期了 使用
                    if (response.data.validDays <= 7) {
                        info = String.format("剩余%d天到期", response.data.validDays);
                    } else {
                        info = "正常使用";
                    }
                    break;
                case 2:
                    info = "已过期";
                    break;
                default:
                    info = "未开通";
                    break;
            }

        }
        view.setCloudStatus(info);
    }

    @Override
    public void checkNightVisionSupport() {
        // Reads the field, so it must run after applyDeviceInfo has stored the new info.
        String supportExt = (String) ReflectionUtils.invokePrivateMethod(deviceInfo, "getSupportExtShort");
        // Night vision is shown only when setting 206 equals exactly 1.
        view.setNightVision(CapacityManager.create(supportExt).getIntSetting206() == 1);
        LG.d("getSupportLightActivityRemind", CapacityManager.create(supportExt).getIntSetting301() + "");
        LG.d("getSupportCustomVoice", CapacityManager.create(supportExt).getIntSetting92() + "");
        LG.d("getSupportActiveDefense", CapacityManager.create(supportExt).getIntSetting96() + "");
    }

    @Override
    public void updateDeviceName(String deviceName) {
        this.deviceName = deviceName;
        view.setDeviceName(this.deviceName);
    }

    @Override
    public void toggleEncrypt(final String verifyCode) {
        if (deviceInfo != null) {
            view.showWaitingDialog(null);
            // Captured before the request, so both the target state and the later view update use
            // the state from before the toggle.
            final boolean isEncrypt = deviceInfo.getIsEncrypt() == 1;
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    // Asks the SDK for the opposite state, using the verification code the caller
                    // supplies.
                    e.onNext(EZOpenSDK.getInstance().setDeviceEncryptStatus(deviceSerial, verifyCode, !isEncrypt));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YsCallback<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            view.dismissWaitingDialog();
                            if (aBoolean) {
                                // Flips the stored flag, e.g. 1 becomes 0, so later calls to
                                // onEncryptClick and toggleEncrypt see the new state.
                                deviceInfo.setIsEncrypt(deviceInfo.getIsEncrypt() == 1 ? 0 : 1);
                                view.setEncryptStatus(!isEncrypt);
                            } else {
                                // A false result from the SDK counts as failure and leaves the
                                // stored flag unchanged.
                                view.showToast(R.string.ys_string_operate_fail);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            view.dismissWaitingDialog();
                            ErrorDealer.toastError(t);
                        }
                    });
        }
    }

    @Override
    public void changeDefenceMode(int defence) {
        this.defence = defence;
        // Support is reported false whenever deviceInfo is null, but the defence value is still
        // stored.
        view.setDefenceSupport(deviceInfo != null && deviceInfo.isSupportDefence(), defence);
    }

    @Override
    public String getDeviceSerial() {
        return deviceSerial;
    }

    @Override
    public void toggleVideoFlip() {
        view.showWaitingDialog(null);
        // No flip state is kept here; success only triggers a toast.
        OpenSdkApi.controlVideoFlip(deviceSerial, channelNo, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(t);
            }

            @Override
            public void onNext(BaseResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    view.toastToggleVideoFlipSucceed();
                } else {
                    view.showToast(response.msg);
                }
            }
        });
    }

    @Override
    public void checkActivateQuota() {
        // Both null (unknown) and true skip the whole check, so quota is only queried for a camera
        // known to be inactive.
        if (activeStatus != null && !activeStatus) {
            if (!PermissionManager.getInstance().hasPermission(26)) {
                return;
            }

            view.showWaitingDialog(null);
            DeviceApi.queryActiveDeviceLimitRemain(new YsCallback<BaseResponse<ActiveDeviceLimitRemainBean>>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    view.dismissWaitingDialog();
                    ErrorDealer.toastError(t);
                }

                @Override
                public void onNext(BaseResponse<ActiveDeviceLimitRemainBean> response) {
                    view.dismissWaitingDialog();
                    if (response.succeed()) {
                        // Example: devicExistNum 0 opens the failed dialog, while 3 opens the
                        // confirm dialog with 3.
                        if (response.data.devicExistNum <= 0) {
                            view.showActiveFailedDialog();
                        } else {
                            view.showActiveConfirmDialog(response.data.devicExistNum);
                        }
                    } else {
                        view.showToast(response.msg);
                    }
                }
            });
        }
    }

}
