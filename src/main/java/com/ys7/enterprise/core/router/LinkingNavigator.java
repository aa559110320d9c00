/*
 * Gathers the ARouter paths, extra keys and request codes for the device-linking screens, all
 * under the "/linking" group in GROUP. Many activity names and extra keys repeat those in
 * WifiConfigNavigator. The extra keys carry identical strings there, so either constant reads the
 * same Intent extra. The paths differ by group, so they name separate routes.
 */
package com.ys7.enterprise.core.router;

public interface LinkingNavigator {

	String GROUP = "/linking";
	String GROUP_BS = "/bs1";

	// 需要接收 onActivityResult 的 Activity
	interface IntentCode {
		/**
		 * Value 11 differs from OrgNavigator.IntentCode.REQUEST_CHOOSE_ORG, which is 3, so code
		 * that checks one of them will not match a request made with the other.
		 */
		int REQUEST_CHOOSE_ORG = 11;
		int RESULT_CHOOSE_ORG = 21;
	}

	/**
	 * Each path is GROUP plus an activity name, for example "/linking/DeviceSearchActivity"; the
	 * leading underscore appears only in the constant name.
	 */
	interface Linking {
		String _OrganizationActivity = GROUP + "/OrganizationActivity";
		String _BsDeviceSearchActivity = GROUP + "/BsDeviceSearchActivity";
		String _AutoWifiConnectingActivity = GROUP + "/AutoWifiConnectingActivity";
		String _OrganizeGroupActivity = GROUP + "/OrganizeGroupActivity";
		String _ResetIntroduceActivity = GROUP + "/ResetIntroduceActivity";
		String _ResetStepTwoActivity = GROUP + "/ResetStepTwoActivity";
		String _DeviceSearchActivity = GROUP + "/DeviceSearchActivity";
		String _DeviceCategoryActivity = GROUP + "/DeviceCategoryActivity";
		String _LineOnlineCheckActivity = GROUP + "/LineOnlineCheckActivity";
		String _AutoLinePrepareActivity = GROUP + "/AutoLinePrepareActivity";
		String _DeviceAddSucceedActivity = GROUP + "/DeviceAddSucceedActivity";
		String _ChangeDeviceNameActivity = GROUP + "/ChangeDeviceNameActivity";
		String _AutoWifiWaveConnectingActivity = GROUP + "/AutoWifiWaveConnectingActivity";
		String _AutoWifiWavePrepareActivity = GROUP + "/AutoWifiWavePrepareActivity";
		String _AutoWifiPrepareStepOneActivity = GROUP + "/AutoWifiPrepareStepOneActivity";
		String _ChooseModeActivity = GROUP + "/ChooseModeActivity";
		String _SweeperSetNetworkActivity = GROUP + "/SweeperSetNetworkActivity";
		String _WifiOfflineActivity = GROUP + "/WifiOfflineActivity";
		String _DeviceListActivity = GROUP + "/DeviceListActivity";
		String _DeviceListSearchActivity = GROUP + "/DeviceListSearchActivity";
		String _BsAutoWifiConnectingActivity = GROUP + "/BsAutoWifiConnectingActivity";
		String _WifiHelpActivity = GROUP + "/WifiHelpActivity";
		String _AutoWifiNetConfigActivity = GROUP + "/AutoWifiNetConfigActivity";
		String _BsAutoWifiNetConfigActivity = GROUP + "/BsAutoWifiNetConfigActivity";
		String _OnlineCheckActivity = GROUP + "/OnlineCheckActivity";
	}

	interface Extras {
		/**
		 * Each key string equals its constant name, so a value put under DEVICE_CONFIG here can be
		 * read with WifiConfigNavigator.Keys.DEVICE_CONFIG.
		 */
		String DEVICE_CONFIG = "DEVICE_CONFIG";
		String MODE_AP = "MODE_AP";
		String MODE_WIFI = "MODE_WIFI";
		String FROM_INPUT = "FROM_INPUT"; // 是否从直接输入的序列号进入
		String IS_NVR = "IS_NVR";
		String IS_DETECTOR = "IS_DETECTOR";
		String IS_DEV = "IS_DEV";
		String IS_RESCAN_HIK_DEVICE = "IS_RESCAN_HIK_DEVICE";
		String CAMERA_NO = "CAMERA_NO";
		String IS_SUB_DEVICE = "IS_SUB_DEVICE";
		String DEVICE_SERIAL = "DEVICE_SERIAL";
		String DEVICE_SIMPLE = "DEVICE_SIMPLE";
		String DEVICE_TYPE = "DEVICE_TYPE";
		String DEVICE_VERIFY_CODE = "DEVICE_VERIFY_CODE";
		String DEVICE_JSON = "DEVICE_JSON";
		String DEVICE_IS_NET = "DEVICE_IS_NET";
		// 是否是安防设备(视频下不用传)
		String IS_TRUST = "IS_TRUST";
		String CAPTURE_TYPE = "CAPTURE_TYPE";
		/**
		 * Matches the EXTRA_ORG_BEAN key in OrgNavigator and QrCodeNavigator, so the three
		 * constants address one extra.
		 */
		String EXTRA_ORG_BEAN = "EXTRA_ORG_BEAN";
		String EXTRA_FLAG_ORGID = "EXTRA_FLAG_ORGID";
		String IS_SUPPORT_GATEWAY = "IS_SUPPORT_GATEWAY";//是否是网关类型
		String SELECT_WIFI_TYPE = "SELECT_WIFI_TYPE";
		String APP_ID = "APP_ID";
	}
}
