// Stand-in for the RN host SDK's NotificationModuleInterface.
package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

public interface NotificationModuleInterface {
    void notificationHandler(String s);
}
