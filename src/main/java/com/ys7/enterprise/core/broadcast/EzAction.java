/*
 * Action strings for broadcasts sent inside the app, for example through
 * EzLocalBroadcastUtil.sendBroadcast(String).
 */
package com.ys7.enterprise.core.broadcast;

/**
 * function: 应用内广播action
 */
public interface EzAction {
    String ACTION_DEVICE_ADDED = "com.ys7.enterprise.core.DEVICE_ADDED";
    String ACTION_DEVICE_ADDED_BS1 = "com.ys7.enterprise.core.DEVICE_ADDED_BS1";

}
