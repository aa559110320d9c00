package com.ys7.enterprise.core.dclog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import org.json.JSONArray;

public class Utils {

    /**
     * Joins JSON texts into one JSON array text; null when the list is empty.
     */
    static String toJsonArray(List<String> jsons) {
        if (jsons == null || jsons.isEmpty()) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (String json : jsons) {
            array.put(json);
        }
        return array.toString();
    }

    static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            LogHelper.error(e);
            return false;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            LogHelper.error(e);
            return "";
        }
    }
}
