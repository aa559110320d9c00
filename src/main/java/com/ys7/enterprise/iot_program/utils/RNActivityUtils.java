package com.ys7.enterprise.iot_program.utils;

import android.app.Activity;

import com.videogo.ezhybridnativesdk.EZReactActivity;

public class RNActivityUtils {
    public static boolean isEzReactActivity(Activity activity){
        if(activity instanceof EZReactActivity){
            return true;
        }
        return false;
    }
}
