package com.ys7.enterprise.hybird.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.http.response.ScenarioInfo;
import com.ys7.enterprise.http.response.workbench.AppDataBean;

/**
 * Shares web pages and pictures through the system share sheet. type 1 is friends, 2 is moments,
 * 3 is in the app.
 */
public class ShareUtil {

    public static void shareApp(Activity activity, String url, String title, String content,
                                ScenarioInfo scenarioInfo, AppDataBean appDetail) {
        share(activity, url, title, content, appDetail);
    }

    public static void shareWebPage(int type, String url, String title, String content,
                                    ScenarioInfo scenarioInfo, AppDataBean appDetail) {
        share(YsCoreSDK.getInstance().getContext(), url, title, content, appDetail);
    }

    public static void shareImage(int type, Activity activity, String address) {
        share(activity, address, null, null, null);
    }

    private static void share(Context context, String url, String title, String content, AppDataBean appDetail) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(title) && appDetail != null) {
            title = appDetail.appName;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(content)) {
            text.append(content).append('\n');
        }
        text.append(url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(intent, "分享到");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
