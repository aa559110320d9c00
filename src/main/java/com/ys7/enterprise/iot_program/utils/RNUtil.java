/*
 * Opens the private saas_rn preferences through SaasRNModule.application, which must be set first,
 * so every caller gets the same named store.
 */
package com.ys7.enterprise.iot_program.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import com.ys7.enterprise.iot_program.SaasRNModule;

public class RNUtil {
    public static SharedPreferences getRNPreferences(){
        return SaasRNModule.application.getSharedPreferences(
                "saas_rn",Activity.MODE_PRIVATE);
    }
}
