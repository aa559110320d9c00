/*
 * Shares a link or a local image to the QQ client through the Tencent open SDK. Both share methods
 * first check that the client package is installed, showing a toast and returning if it is not.
 * They then fill a Bundle and call shareToQQ on a single, lazily created SDK instance, with a
 * listener that ignores the outcome.
 */
package com.ys7.enterprise.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.ys7.enterprise.R;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.privacy.PrivacyMethod;

public class QQUtil {

    private static Tencent tencent;
    private static final String appId = "YOUR_QQ_APP_ID";

    /**
     * Built once under the class lock from the core SDK's context rather than the caller's, then
     * reused by every share; the fileProvider string is the SDK's third argument.
     */
    public static Tencent getTencent(){
        if(tencent == null) {
            synchronized (QQUtil.class){
                if (tencent == null){
                    String fileProvider = "androidx.content.FileProvider";
                    tencent = Tencent.createInstance(appId, YsCoreSDK.getInstance().getContext(), fileProvider);
                }
            }
        }
        return tencent;
    }

    /**
     * 分享链接到QQ
     */
    public static void shareLink(Context context,String title,String content,String targetUrl,String imageUrl){
        if(!isQQInstalled(context)){
            UIUtil.toast("请先安装QQ");
            return;
        }
        Bundle params = new Bundle();
        // The two share methods differ in req_type and in which keys they fill.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        // The app name comes from the core SDK's context, so it does not depend on the caller's
        // context.
        params.putString("appName", YsCoreSDK.getInstance().getContext().getString(R.string.app_name));
        // context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        getTencent().shareToQQ((Activity) context, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 分享图片到QQ
     */
    public static void shareImage(Context context,String imageLocalUrl){
        if(!isQQInstalled(context)){
            UIUtil.toast("请先安装QQ");
            return;
        }
        Bundle params = new Bundle();
        // The local path is passed as given, and nothing here checks that the file exists.
        params.putString("imageLocalUrl", imageLocalUrl);
        params.putInt("req_type", 5);
        params.putString("appName", YsCoreSDK.getInstance().getContext().getString(R.string.app_name));
        getTencent().shareToQQ((Activity) context, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private static boolean isQQInstalled(Context context){
        PackageInfo packageInfo = null;
        try {
            // Only whether package info comes back is used; a missing package throws
            // NameNotFoundException, which is reported as not installed.
            packageInfo = PrivacyMethod.getPackageInfo(context.getPackageManager(),"com.tencent.mobileqq", PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return packageInfo != null;
    }
}
