/*
 * Gathers the Wi-Fi configuration module's ARouter paths under "/wificonfig", its extra keys, and
 * a provider contract at "/wificonfig/provider". Several activity names also appear in
 * LinkingNavigator.Linking, but under "/linking". The same simple name therefore maps to two
 * different routes, and the chosen constant decides which module opens.
 */
package com.ys7.enterprise.core.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WifiConfigNavigator {

    String GROUP = "/wificonfig";
    String PROVIDER = GROUP + "/provider";

    interface Paths {
        String SEARCH = GROUP + "/DeviceSearchActivity";
        String _AutoLinePrepareActivity = GROUP + "/AutoLinePrepareActivity";
        String _AutoWifiConnectingActivity = GROUP + "/AutoWifiConnectingActivity";
        String _AutoWifiNetConfigActivity = GROUP + "/AutoWifiNetConfigActivity";
        String _AutoWifiWaveConnectingActivity = GROUP + "/AutoWifiWaveConnectingActivity";
        String _AutoWifiWavePrepareActivity = GROUP + "/AutoWifiWavePrepareActivity";
        String _ChooseModeActivity = GROUP + "/ChooseModeActivity";
        String _DeviceAddSucceedActivity = GROUP + "/DeviceAddSucceedActivity";
        String _ResetIntroduceActivity = GROUP + "/ResetIntroduceActivity";
        String _ResetStepTwoActivity = GROUP + "/ResetStepTwoActivity";
        String _WifiHelpActivity = GROUP + "/WifiHelpActivity";
        /**
         * The path ends in "/IRACCInitActivity", without the extra suffix carried by the constant
         * name.
         */
        String _IRACCInitActivityInit = GROUP + "/IRACCInitActivity";
        String _IRACCConnectActivity = GROUP + "/IRACCConnectActivity";
        String _AutoWifiPrepareStepOneActivity = GROUP +"/AutoWifiPrepareStepOneActivity";
    }

    interface Keys {

        /**
         * Each value matches the LinkingNavigator.Extras key of the same name, so either interface
         * can read extras the other wrote. Keys found only there, such as IS_TRUST, have no
         * counterpart here.
         */
        String DEVICE_CONFIG = "DEVICE_CONFIG";
        String MODE_AP = "MODE_AP";
        String MODE_WIFI = "MODE_WIFI";
        // 是否从直接输入的序列号进入
        String FROM_INPUT = "FROM_INPUT";

        String IS_NVR = "IS_NVR";
        String IS_DETECTOR = "IS_DETECTOR";
        String IS_DEV = "IS_DEV";

        String CAMERA_NO = "CAMERA_NO";
        String IS_SUB_DEVICE = "IS_SUB_DEVICE";
        String DEVICE_SERIAL = "DEVICE_SERIAL";
        String DEVICE_SIMPLE = "DEVICE_SIMPLE";
        String DEVICE_TYPE = "DEVICE_TYPE";
        String DEVICE_VERIFY_CODE = "DEVICE_VERIFY_CODE";
        String CAPTURE_TYPE = "CAPTURE_TYPE";
        String EXTRA_ORG_BEAN = "EXTRA_ORG_BEAN";
        String EXTRA_FLAG_ORGID = "EXTRA_FLAG_ORGID";

        String APP_ID = "APP_ID";
    }

    interface Constant {


    }

    interface WifiConfigProvider extends IProvider {
        void initOpenSdk();

        void exitOpenSdk();
    }
}
