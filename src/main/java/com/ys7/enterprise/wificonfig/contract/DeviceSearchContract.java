/*
 * Defines the contract between a device-search screen and its presenter. View supplies the inputs
 * (serial, verification code, type, app ID, and whether entry was by manual input). It also
 * exposes show and hide calls for progress, error, camera and dialog states, plus outcome
 * callbacks that mostly take a display name and an image URL. Presenter offers the operations:
 * search, probe, loading camera info, retry, stop and channel selection.
 */
package com.ys7.enterprise.wificonfig.contract;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;

public interface DeviceSearchContract {

    interface View extends YsBaseView<Presenter> {

        String getDeviceSerial();

        String getDeviceVerifyCode();

        String getDeviceType();

        String getAppId();

        boolean isFromInput();

        void showSearchProgressBar();

        void hideSearchProgressBar();

        void showErrorPage();

        void hideErrorPage();

        void showCameraInfo();

        void hideCameraPage();

        void showRequireCodeDialog(boolean retryWithoutCode);

        void showDeviceAddLimitDialog();

        void showHighRiskDeviceDialog();

        void hideHighRiskDeviceDialog();

        void showSmartScreenOfflineDialog(String name, String url);

        void deviceOnlineAddedByOthers(String name, String url);

        void deviceOfflineAddedByOthers(String name, String url);

        void setHighRiskInfo(String name, String url, String info);

        void deviceSearchFailed(String name, String url);

        void deviceAddedBySelfNvr(String name, String url);

        void deviceOnlineAddedBySelf(String name, String url, boolean nvr, boolean decrypt);

        void deviceOfflineAddedBySelf(String name, String url, boolean nvr, boolean decrypt);

        void deviceOfflineNotAdded(String name, String url, boolean decrypt);

        /**
         * Takes url before name, the reverse of the other callbacks, so arguments must be passed
         * in that order.
         */
        void probeDeviceInfoSucceed(String url, String name, boolean decrypt);
    }

    interface Presenter extends YsBasePresenter {
        /**
         * 搜索设备
         *
         * @param appId        应用ID
         * @param deviceSerial 设备序列号
         * @param verifyCode   验证码
         */
        void searchDevice(String appId, String deviceSerial, String verifyCode);

        /**
         * 探测设备信息
         *
         * @param deviceSerial 设备序列号
         * @param fromInput    是否从手工输入跳转
         */
        void probeDevice(String deviceSerial, boolean fromInput);

        void loadCameraInfo();

        void retrySearch();

        void stopSearch();

        /**
         * channelNo is an Integer, so callers may pass null.
         */
        void selectChannel(Integer channelNo);
    }
}
