// Stand-in for the vendor push SDK's options interface (com.ezviz.ezpushsdk.core.IPushOptions):
// the values the app hands to the SDK at init.
package com.ezviz.ezpushsdk.core;

public interface IPushOptions {

    String getConfigPath();

    String getPhoneId();

    String getServerAddress();

    int getServerPort();

    String getSession();

    String getUserId();

    boolean isEnableLog();

    String getAppType();
}
