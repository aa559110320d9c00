/*
 * Registers an implementation of PayNavigator.PayService at the ARouter path "/PayService/pay".
 * Through it, callers launch a WeChat mini-program page at a path they supply. init does nothing.
 * wxPay checks first that WeChat is installed, and if it isn't, shows a toast instead of sending
 * the launch request.
 */
package com.ys7.enterprise.pay.service;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.router.pay.PayNavigator;
import com.ys7.enterprise.core.util.WeixinUtil;

@Route(path = "/PayService/pay")
public class PayServiceImpl implements PayNavigator.PayService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void wxPay(Context context, String payPath) {

        if(WeixinUtil.isWeChatAppInstalled(context)){
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
            req.path = payPath;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }else{
            // The toast uses the application context from YsCoreSDK, not the context the caller
            // passed in.
            Toast.makeText(YsCoreSDK.getInstance().getContext(),"未检测到微信客户端，请安装后重试",Toast.LENGTH_SHORT).show();
        }
    }
}
