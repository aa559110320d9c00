package com.ys7.enterprise.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ys7.enterprise.privacy.PrivacyMethod;

/**
 * WeChat: installed check and opening a mini program.
 */
public class WeixinUtil {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isWeChatAppInstalled(Context context) {
        try {
            return PrivacyMethod.getPackageInfo(context.getPackageManager(), WECHAT_PACKAGE, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the release version of the mini program (userName is its original id) at path. */
    public static void toWx(Context context, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
