package com.ys7.enterprise.workbench.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ys7.enterprise.core.application.YsCoreSDK;

public class ScoreUtils {

    /**
     * Opens the app's page in a market app; marketPkg empty lets the system choose the market.
     */
    public static void openAppMarket(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            YsCoreSDK.getInstance().getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
