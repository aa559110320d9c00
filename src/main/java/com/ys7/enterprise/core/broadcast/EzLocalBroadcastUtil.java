/*
 * Sends in-process broadcasts through LocalBroadcastManager, using the context stored in
 * YsCoreSDK, which must be set beforehand.
 */
package com.ys7.enterprise.core.broadcast;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ys7.enterprise.core.application.YsCoreSDK;

/**
 * function: 局部广播工具类
 */
public class EzLocalBroadcastUtil {

    public static void sendBroadcast(String action) {
        // A null or empty action sends nothing.
        if (TextUtils.isEmpty(action)) return;
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    public static void sendBroadcast(Intent intent) {
        // Any failure, including a missing stored context, is printed and swallowed, so callers
        // get no error.
        try {
            intent.setPackage(YsCoreSDK.getInstance().getContext().getPackageName());
            LocalBroadcastManager.getInstance(YsCoreSDK.getInstance().getContext()).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
