// Stand-in for the mini-program SDK's PermissionUtil: reports which of the permissions are granted.
package com.videogo.ysmp.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    public interface OnPermissionsCallback {
        void onGranted();

        void onDenied(List<String> deniedPermissionList);
    }

    public static void requestPermissions(Context context, boolean showTips, String[] permissions, String tips,
                                          OnPermissionsCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted();
        } else {
            callback.onDenied(denied);
        }
    }
}
