package com.ys7.enterprise.linking.ui.contract;

import android.app.Activity;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

/**
 * Contract for probing a device and routing the result. The view gets one callback per outcome,
 * such as added by self, added by others, or offline and not added.
 */
public interface DeviceSearchContract {

    /**
     * The presenter pulls user input back through getDeviceSerial, getDeviceVerifyCode,
     * getDeviceType and getAppId instead of receiving it as arguments.
     */
    interface View extends YsBaseView<Presenter> {

        void showSearchProgressBar();

        void hideSearchProgressBar();

        void showErrorPage();

        void hideErrorPage();

        void showInputPage();

        void hideInputPage();

        /**
         * stopSearch travels with the dialog request so the view knows whether searching should
         * end.
         */
        void showRequireCodeDialog(boolean stopSearch);

        void probeDeviceInfoSucceed(String devicePwdType, String deviceFullSerial, String status,
                                    boolean stopSearch);

        void showCameraPage();

        void hideCameraPage();

        Activity getActivity();

        String getDeviceSerial();

        String getDeviceVerifyCode();

        String getDeviceType();

        void showDeviceAddLimitDialog();

        void deviceSearchFailed(String errorCode, String errorMessage);

        void deviceAddedBySelfNvr(String modelInfo, String deviceFullSerial, String status);

        void deviceOnlineAddedBySelf(String modelInfo, String deviceFullSerial, String status, boolean isSurplusAdd, boolean isNoStandardDevice);

        void deviceOfflineAddedBySelf(String modelInfo, String defence, String deviceFullSerial, boolean isSwitch, boolean isSurplusAdd);

        void deviceOnlineAddedByOthers(String modelInfo, String deviceFullSerial, String status);

        void deviceOfflineAddedByOthers(String modelInfo, String deviceFullSerial, String status);

        void deviceOfflineNotAdded(String showMsg, String modelInfo, String deviceFullSerial, boolean isSurplusAdd);

        void toRS2();

        void showHighRiskDeviceDialog();

        void hideHighRiskDeviceDialog();

        void setHighRiskInfo(String Headline, String ContentsOne, String ContentsTwo);

        String getAppId();

        boolean isFromInput();

        void toHkChooseActivateActivity(DeviceConfigInfo deviceConfigInfo);

        void toModifyVerifyCode(DeviceConfigInfo deviceConfigInfo);

        void showSmartScreenOfflineDialog(String deviceSerial, String deviceName);

        /**
         * Same dialog as above, but it also carries the appId.
         */
        void showSmartScreenOfflineDialog(String deviceSerial, String deviceName, String appId);
    }

    interface Presenter extends YsBasePresenter {

        void probeDevice();

        void notifySubDeviceAdded();

        void retrySearch();

        void stopSearch();

        void submitVerifyCode(String verifyCode, boolean isBtnSubmit);

        void loadDeviceInfo();

        boolean isRs2Device();

        void addDevice(String deviceType, String deviceSerial, String fullDeviceSerial, String deviceVerifyCode, boolean isFullDeviceSerial);

        ProbDeviceInfoResponse getProbeResult();

        DeviceConfigInfo getDeviceConfig();

        boolean isInputSearch();

        void selectDeviceType(int index);

        void confirmHighRisk();

        void startActivation();
    }
}
