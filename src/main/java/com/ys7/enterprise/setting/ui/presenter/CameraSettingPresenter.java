/*
 * Drives the settings screen for one channel of a device. setDevice must be called first: it
 * renders a given DeviceBean at once or fetches one by serial and channel, and showDeviceInfo then
 * fills the view and records activeState. toggleDisplay, openRename and checkActivateQuota need
 * that bean and return early without it, while activateCamera works from the stored serial and
 * channel number. Successful display and activation changes post EventBus events so other screens
 * can refresh.
 */
package com.ys7.enterprise.setting.ui.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.CameraActivatedEvent;
import com.ys7.enterprise.core.event.CameraListRefreshEvent;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.EzvizUtil;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.ActivateCameraRequest;
import com.ys7.enterprise.http.request.app.DeviceReq;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.ActiveDeviceLimitRemainBean;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.contract.CameraSettingContract;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：设备设置处理者
 */

public class CameraSettingPresenter implements CameraSettingContract.Presenter {

    /**
     * View, device and identifiers are set through setDevice. Only the constructor binds the
     * view, and start() does nothing.
     */
    private CameraSettingContract.View view;
    /**
     * Null until setDevice receives a bean or the fetch succeeds; each action but activateCamera
     * checks it first.
     */
    private DeviceBean device;
    private String deviceSerial;
    /**
     * Stored by setDevice; activateCamera sends it and puts it in the activation event.
     */
    private int channelNo;

    /**
     * This stays null until showDeviceInfo runs. While it is null, checkActivateQuota ignores calls.
     */
    private Boolean activeState = null;

    public CameraSettingPresenter(CameraSettingContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void toggleDisplay() {
        if (device == null) {
            return;
        }
        view.showWaitingDialog(null);
        // Flips the flag: a shown channel (isDelete 0) sends 1, any other value sends 0; the
        // switch reads on while isDelete is 0.
        final int deleteFlag = device.isDelete == 0 ? 1 : 0;
        DeviceApi.setCameraDisplay(
                device.deviceSerial,
                String.valueOf(device.channelNo),
                deleteFlag, 0, new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissWaitingDialog();
                        ErrorDealer.toastError(e);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.succeed()) {
                            // The local bean changes only after the server accepts, so the switch
                            // shows the confirmed state.
                            device.isDelete = deleteFlag;
                            view.setSwitchStatus(device.isDelete == 0);
                            EventBus.getDefault().post(new CameraListRefreshEvent());
                        } else {
                            view.showToast(response.msg);
                        }
                        view.dismissWaitingDialog();
                    }
                }
        );
    }

    @Override
    public void openRename() {
        if (device == null) {
            return;
        }
        ARouter.getInstance().build("/setting/ModifyChannelNameActivity")
                .withString("DEVICE_SERIAL", device.deviceSerial)
                .withString("DEVICE_NAME", device.channelName)
                .withInt("CAMERA_NO", device.channelNo)
                .withBoolean("MODIFY_DEVICE", false)
                .navigation();
    }

    @Override
    public int getIsNvr() {
        // With no bean loaded this reports 0.
        return device != null ? device.isNvr : 0;
    }

    @Override
    public void checkActivateQuota() {
        if (device == null) {
            return;
        }
        // Only a channel known to be inactive continues; an active one returns without a request.
        if (activeState != null && !activeState) {
            // Without permission 26 the method returns quietly, with no dialog or toast.
            if (!PermissionManager.getInstance().checkPermission(26)) {
                return;
            }
            view.showWaitingDialog(null);
            DeviceApi.queryActiveDeviceLimitRemain(new YsCallback<BaseResponse<ActiveDeviceLimitRemainBean>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                }

                @Override
                public void onNext(BaseResponse<ActiveDeviceLimitRemainBean> response) {
                    view.dismissWaitingDialog();
                    if (response.succeed()) {
                        // A remaining count of zero or less shows the failure dialog; otherwise
                        // the confirm dialog receives that count.
                        if (response.data.devicExistNum <= 0) {
                            view.showActiveFailedDialog();
                        }else {
                            view.showActiveConfirmDialog(response.data.devicExistNum);
                        }
                    } else {
                        view.showToast(response.msg);
                    }
                }
            });
        }
    }

    @Override
    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * Assumes device is non-null; both callers in setDevice ensure it.
     */
    private void showDeviceInfo() {
        view.setCameraName(device.channelName);
        // Shows the model with the serial in parentheses, e.g. model M1 and serial S9 give
        // "M1(S9)".
        view.setNvrTypeSerial(device.model + "(" + device.deviceSerial + ")");
        view.setDeviceCover(EzvizUtil.getDeviceImage(device.model));
        view.setSwitchStatus(device.isDelete == 0);
        view.setOnlineStatus(device.status == 1);
        // The assignment also caches the active state for checkActivateQuota.
        view.setActiveStatus(activeState = device.serviceStatus == 1);

        String cloudStatusTxt = "";
        // Cases 0, 1 and 2 append the expiry date as yyyy-MM-dd; -2 and any other value get fixed
        // text, and only case 2 uses the red colour.
        switch (device.cloudStatus) {
            case 0:
                view.setCloudStatusColor(R.color.ys_c3);
                cloudStatusTxt = String.format("暂停使用中(%s到期)", DateTimeUtil.formatDate(device.expireTime, "yyyy-MM-dd"));
                break;
            case 1:
                view.setCloudStatusColor(R.color.ys_c3);
                cloudStatusTxt = String.format("正常使用中(%s到期)", DateTimeUtil.formatDate(device.expireTime, "yyyy-MM-dd"));
                break;
            case 2:
                view.setCloudStatusColor(R.color.ys_red);
                cloudStatusTxt = String.format("已过期(%s到期)", DateTimeUtil.formatDate(device.expireTime, "yyyy-MM-dd"));
                break;
            case -2:
                view.setCloudStatusColor(R.color.ys_c3);
                cloudStatusTxt = "设备不支持";
                break;
            default:
                view.setCloudStatusColor(R.color.ys_c3);
                cloudStatusTxt = "未开通";
                break;
        }
        // Cloud status is always shown, whatever case was taken.
        view.setCloudStatus(true, cloudStatusTxt);
    }

    @Override
    public void setDevice(DeviceBean device, String deviceSerial, int channelNo) {
        this.device = device;
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
        // A given bean takes priority; with no bean and an empty serial nothing is shown and
        // device stays null.
        if (device != null) {
            showDeviceInfo();
        } else if (!TextUtils.isEmpty(deviceSerial)) {
            view.showWaitingDialog(null);
            DeviceApi.getCameraInfo(deviceSerial, channelNo, new YsCallback<BaseResponse<DeviceBean>>() {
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
                        // Storing the fetched bean lets the null checks in the other actions pass.
                        CameraSettingPresenter.this.device = response.data;
                        showDeviceInfo();
                    } else {
                        view.showToast(response.msg);
                    }
                }
            });
        }
    }

    @Override
    public int getChannelNo() {
        return channelNo;
    }

    @Override
    public void activateCamera(final int num) {
        view.showWaitingDialog(null);
        ActivateCameraRequest request = new ActivateCameraRequest();
        final DeviceReq deviceReq = new DeviceReq();
        deviceReq.setChannelNo(channelNo);
        deviceReq.setDeviceSerial(deviceSerial);
        // The request carries exactly one channel, built from the stored serial and channel
        // number.
        request.setCameraList(new ArrayList<DeviceReq>() {{
            add(deviceReq);
        }});
        DeviceApi.activateCamera(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    // Setting activeState true stops checkActivateQuota from offering activation again.
                    view.setActiveStatus(activeState = true);
                    // Shows one less than the quota passed in, e.g. num 5 shows "4".
                    view.showActiveSucceedDialog(String.valueOf(num -1));
                    EventBus.getDefault().post(new CameraActivatedEvent(deviceSerial, channelNo));
                } else if (TextUtils.equals(response.code, "60045")){
                    view.showActiveFailedDialog();
                }else {
                    view.showToast(response.msg);
                }
            }
        });
    }

    @Override
    public void start() {}

}
