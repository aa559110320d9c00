/*
 * Implements the SDK notification module interface with a handler that ignores the string it
 * receives.
 */
package com.ys7.enterprise.iot_program.ezrn.bridge;

import com.videogo.ezhybridnativesdk.nativemodules.interfaces.NotificationModuleInterface;

/**
 * 通知
 */
public class ImplNotificationModule implements NotificationModuleInterface {
    @Override
    public void notificationHandler(String s) {
    }
}
