/*
 * Static checks on an Activity: whether it is an EZReactActivity, and whether it is still usable.
 */
package com.ys7.enterprise.iot_program.utils;

import android.app.Activity;

import com.videogo.ezhybridnativesdk.EZReactActivity;

public class RNActivityUtils {
    /**
     * instanceof is false for null, so a null activity returns false.
     */
    public static boolean isEzReactActivity(Activity activity){
        if(activity instanceof EZReactActivity){
            return true;
        }
        return false;
    }

    /**
     * 页面仍可用（未结束、未销毁）
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
