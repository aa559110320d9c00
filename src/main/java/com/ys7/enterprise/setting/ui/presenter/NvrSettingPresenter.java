package com.ys7.enterprise.setting.ui.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.DiskDetailResponse;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.http.response.opensdk.DeviceVersion;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceVersionResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.contract.NvrSettingContract;

/**
 * Settings of an NVR: shows name, model and serial, cover, online state, firmware version and
 * disk health. The click handlers open the channel list (openCameraList), the upgrade page
 * (onVersionClick, only when a newer version exists), rename the NVR (openRename) and remove it
 * from the account (deleteDevice).
 */
public class NvrSettingPresenter implements NvrSettingContract.Presenter {

    private final NvrSettingContract.View view;
    private DeviceInfoBean device;
    private DeviceVersion version;

    public NvrSettingPresenter(NvrSettingContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void bindDeviceInfo(DeviceInfoBean deviceBean) {
        this.device = deviceBean;
        if (device == null) {
            return;
        }
        view.setNvrName(device.deviceName);
        view.setNvrTypeSerial(device.model + "(" + device.deviceSerial + ")");
        view.showOnlineView(device.status == 1);
        loadVersion();
        loadStorage();
    }

    private void loadVersion() {
        OpenSdkApi.getDeviceVersion(device.deviceSerial, new YsCallback<OpenSdkDeviceVersionResponse>() {
            @Override
            public void onNext(OpenSdkDeviceVersionResponse response) {
                if (response.succeed() && response.data != null) {
                    version = response.data;
                    view.setNvrVersion(version.currentVersion, isNewest());
                }
            }
        });
    }

    private boolean isNewest() {
        return version == null || TextUtils.isEmpty(version.latestVersion)
                || TextUtils.equals(version.currentVersion, version.latestVersion);
    }

    private void loadStorage() {
        DeviceApi.getDiskDetail(device.deviceSerial, new YsCallback<DiskDetailResponse>() {
            @Override
            public void onNext(DiskDetailResponse response) {
                if (!response.succeed() || response.data == null || response.data.storageStatus == null) {
                    return;
                }
                int res = R.string.ys_device_storage_sd_card_state_ok;
                for (DiskDetailResponse.DiskDetailInfo.StorageStatusEntity entity : response.data.storageStatus) {
                    if ("2".equals(entity.status)) {
                        res = R.string.ys_device_storage_sd_card_state_not_functional;
                    } else if (!"0".equals(entity.status)) {
                        res = R.string.ys_device_storage_sd_card_state_wrong;
                        break;
                    }
                }
                view.setStorageStatus(res);
            }
        });
    }

    @Override
    public void openCameraList() {
        if (device == null) {
            return;
        }
        ARouter.getInstance().build("/setting/CameraListActivity")
                .withString("DEVICE_SERIAL", device.deviceSerial).navigation();
    }

    @Override
    public void onVersionClick() {
        if (device == null || isNewest()) {
            return;
        }
        ARouter.getInstance().build("/setting/DeviceUpgradeActivity")
                .withString("DEVICE_SERIAL", device.deviceSerial)
                .withString("DEVICE_NAME", device.model + "(" + device.deviceSerial + ")")
                .withSerializable("DEVICE_VERSION", version).navigation();
    }

    @Override
    public void openRename() {
        if (device == null) {
            return;
        }
        ARouter.getInstance().build("/setting/ModifyChannelNameActivity")
                .withString("DEVICE_SERIAL", device.deviceSerial)
                .withString("DEVICE_NAME", device.deviceName)
                .withBoolean("MODIFY_DEVICE", true)
                .withInt("CAMERA_NO", 0).navigation();
    }

    @Override
    public void deleteDevice() {
        if (device == null) {
            return;
        }
        view.showWaitingDialog(null);
        DeviceApi.removeDevice(device.deviceSerial, new YsCallback<BaseResponse>() {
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
                    view.showToast(R.string.ys_iamges_detail_delete_file_seccess);
                    view.finish();
                } else {
                    view.showToast(response.msg);
                }
            }
        });
    }
}
