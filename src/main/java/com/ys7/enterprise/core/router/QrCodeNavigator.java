/*
 * Holds ARouter paths for the capture screens under "/qrcode" and the extra keys passed to them;
 * IntentCode is declared but holds no codes.
 */
package com.ys7.enterprise.core.router;

public interface QrCodeNavigator {

	String GROUP = "/qrcode";

	interface Path {
		String _CaptureActivity = GROUP + "/CaptureActivity";
		String _BsCaptureActivity = GROUP + "/BsCaptureActivity";
		String _CustomCaptureActivity = GROUP + "/CustomCaptureActivity";
		String _NewCaptureActivity = GROUP + "/NewCaptureActivity";
		String _NewBsCaptureActivity = GROUP + "/NewBsCaptureActivity";
	}

	// 需要接收 onActivityResult 的 Activity
	interface IntentCode {
	}

	interface Extras {
		/**
		 * These keys repeat OrgNavigator.Extras strings, and IS_RESCAN_HIK_DEVICE matches
		 * LinkingNavigator.Extras, so an extra written through one navigator can be read through
		 * another.
		 */
		String EXTRA_ORG_BEAN = "EXTRA_ORG_BEAN";
		String EXTRA_COMPANY_BEAN = "EXTRA_COMPANY_BEAN";
		String EXTRA_MEMBER_BEAN = "EXTRA_MEMBER_BEAN";
		String EXTRA_PARENT_ORG_BEAN = "EXTRA_PARENT_ORG_BEAN";
		String EXTRA_ORG_TYPE = "EXTRA_ORG_TYPE";
		String EXTRA_USER_TYPE = "EXTRA_USER_TYPE";
		String EXTRA_COMPANY_ID = "EXTRA_COMPANY_ID";
		String EXTRA_AUTH_SCOPE = "EXTRA_AUTH_SCOPE";
		String EXTRA_HYBRID_SCAN = "EXTRA_HYBRID_SCAN";
		String EXTRA_FROM = "EXTRA_FROM";
		String IS_RESCAN_HIK_DEVICE = "IS_RESCAN_HIK_DEVICE";
		String EXTRA_HYBRID_ADD_DEVICE = "EXTRA_HYBRID_ADD_DEVICE";
	}
}
