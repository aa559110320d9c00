/*
 * Declares the presenter and view for finding and adding a single device. The presenter probes the
 * device, retries or stops the search, takes a verify code, loads info, adds the device and
 * exposes its probe result and device config. The view shows progress, error, input and camera
 * pages. It also has one callback for each probe outcome: added by self or by others, online or
 * offline, not added, high risk, add limit or smart-screen offline.
 */
package com.ys7.enterprise.linking.ui.contract;

import android.app.Activity;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

public interface DeviceSearchContract {

    interface View extends YsBaseView<Presenter> {

        void showSearchProgressBar();

        void hideSearchProgressBar();

        void showErrorPage();

        void hideErrorPage();

        void showInputPage();

        void hideInputPage();

        /**
         * checkAndAdd is handed back to submitVerifyCode with the entered code: true goes on to
         * loadDeviceInfo, false to the sub-device path.
         */
        void showRequireCodeDialog(boolean checkAndAdd);

        void probeDeviceInfoSucceed(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl,
                                    boolean subDeviceModel);

        void showCameraPage();

        void hideCameraPage();

        /**
         * This is the only Android framework type in this contract; it hands the presenter the
         * view's Activity.
         */
        Activity getActivity();

        /**
         * These getters let the presenter read serial, verify code and type from the view, since
         * probeDevice and loadDeviceInfo take no parameters.
         */
        String getDeviceSerial();

        String getDeviceVerifyCode();

        String getDeviceType();

        void showDeviceAddLimitDialog();

        void deviceSearchFailed(String deviceName, String failedTip);

        void deviceAddedBySelfNvr(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl);

        void deviceOnlineAddedBySelf(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl, boolean canConnect, boolean subDeviceModel);

        void deviceOfflineAddedBySelf(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl, boolean canConnect, boolean subDeviceModel);

        void deviceOnlineAddedByOthers(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl);

        void deviceOfflineAddedByOthers(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl);

        void deviceOfflineNotAdded(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl, boolean subDeviceModel);

        void toRS2();

        void showHighRiskDeviceDialog();

        void hideHighRiskDeviceDialog();

        void setHighRiskInfo(String deviceImgUrl, String deviceName, String deviceSerial);

        String getAppId();

        boolean isFromInput();

        /**
         * Both navigation methods take a DeviceConfigInfo, the same type the presenter's
         * getDeviceConfig returns.
         */
        void toHkChooseActivateActivity(DeviceConfigInfo deviceConfigInfo);

        void toModifyVerifyCode(DeviceConfigInfo deviceConfigInfo);

        void showSmartScreenOfflineDialog(String deviceName, String deviceImgUrl);

        /**
         * Same dialog as above, but it also carries the default picture.
         */
        void showSmartScreenOfflineDialog(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl);
    }

    interface Presenter extends YsBasePresenter {

        void probeDevice();

        void notifySubDeviceAdded();

        void retrySearch();

        void stopSearch();

        void submitVerifyCode(String verifyCode, boolean checkAndAdd);

        void loadDeviceInfo();

        boolean isRs2Device();

        void addDevice(String serial, String validateCode, String appId, String extra, boolean gatewaySupported);

        ProbDeviceInfoResponse getProbeResult();

        DeviceConfigInfo getDeviceConfig();

        boolean isInputSearch();

        /**
         * The device type arrives here as an int, while the view's getDeviceType returns a String.
         */
        void selectDeviceType(int type);

        void confirmHighRisk();

        void startActivation();
    }
}
