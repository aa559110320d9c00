/*
 * Holds two request-code constants for screens whose results come back through onActivityResult.
 */
package com.ys7.enterprise.core.router;

public class ActivityUtil {

	// 需要接收onActivityResult的Activity
	public static final int REQUEST_CODE_AUTO_WIFI_NET_CONFIG_ACTIVITY = 1;
	public static final int REQUEST_CODE_BS_AUTO_WIFI_NET_CONFIG_ACTIVITY = 2;
	
}
