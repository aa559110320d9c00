/*
 * Defines the contract between a device settings screen and its presenter. The presenter loads
 * device info, version, storage and algorithm lists. It also handles toggles such as lamp, tone,
 * encryption and video flip, and it changes the defence mode. The view gets one setter for each
 * shown field, plus the dialogs for encryption and activation.
 */
package com.ys7.enterprise.setting.ui.contract;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.CloudMarketAlgorithmListResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceStorageResponse;

import java.util.ArrayList;

public interface DeviceSettingContract {
    interface View extends YsBaseView<Presenter> {

        /**
         * Receives the night-vision mode that queryNightVisionMode reads.
         */
        void setDevconfig(int devconfig);

        void setDeviceSerial(String serial);

        //设置设备状态
        void setDeviceStatus(boolean isOnline);

        //设置设备封面
        void setDeviceCover(String coverUrl);

        //设置设备名称
        void setDeviceName(String name);

        //设置设备版本
        void setDeviceVersion(String version, boolean hasNewVersion);

        //设置设备激活
        void setActiveStatus(boolean isActive);

        /**
         * Tells the view whether a lamp toggle applies; setLampStatus gives its on or off state.
         */
        void setLampSupport(boolean isSupport);

        //设置智慧灯状态
        void setLampStatus(boolean isOn);

        //设置夜视状态
        void setNightVision(boolean isOn);

        //设置是否加密
        void setEncryptStatus(boolean isEncrypt);

        //展示设备加密对话框
        void showEncryptDialog(boolean isEncrypt);

        //云服务支持状态
        void setCloudSupport(boolean isSupport);

        //云服务状态
        void setCloudStatus(String time);

        //声音控制
        void setToneSupport(boolean isSupport);

        //设置声音状态
        void setToneStatus(boolean isOn);

        void showWorkMode(int step);

        //撤防支持度
        void setDefenceSupport(boolean isSupport, int defenceStatus);

        void setVideoFlipSupport(boolean isSupport);

        //展示激活对话框
        void showActiveConfirmDialog(int availableCount);

        //显示激活失败
        void showActiveFailedDialog();

        /**
         * remainCount arrives as text, as in the camera settings contract.
         */
        void showActiveSucceedDialog(String remainCount);

        /**
         * Takes an ArrayList of algorithm details for display.
         */
        void showCloudMarketAlgorithmList(ArrayList<CloudMarketAlgorithmListResponse.AlgorithmDetail> itemList);

        void toastToggleVideoFlipSucceed();
    }

    interface Presenter extends YsBasePresenter {

        void openUpgrade();

        void openDefenceSetting();

        /**
         * getChannelNo, getDeviceSerial and getIsNvr let callers read back which device and
         * channel the presenter holds.
         */
        int getChannelNo();

        String getDeviceSerial();

        void updateDeviceName(String newName);

        /**
         * Takes a verify code, so the caller must have one before calling, unlike onEncryptClick,
         * which takes no arguments.
         */
        void toggleEncrypt(String verifyCode);

        /**
         * Checking night-vision support and querying its mode are separate calls.
         */
        void checkNightVisionSupport();

        void queryNightVisionMode();

        void loadDeviceInfo();

        void toggleVideoFlip();

        void deleteChannel();

        void setDevice(String deviceSerial, int channelNo);

        void onEncryptClick();

        void openStorageSetting();

        int getIsNvr();

        void changeDefenceMode(int mode);

        void checkActivateQuota();

        void refreshStorage();

        /**
         * Takes the storage response that loadStorageStatus produces.
         */
        void handleStorageInfo(OpenSdkDeviceStorageResponse storageInfo);

        void loadDeviceVersion();

        void toggleLamp();

        void openRename(boolean modifyDevice, String name);

        /**
         * Takes both a company id and a camera id as long values.
         */
        void loadAlgorithmList(long companyId, long cameraId);

        void toggleTone();

        /**
         * num is the count of channels that can still be activated.
         */
        void activateCamera(int num);

        void loadStorageStatus();

}

}
