package com.ys7.enterprise.service;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.router.OrgNavigator;
import com.ys7.enterprise.util.QQUtil;

/**
 * Provider of /orgService/Share: shares a link or an image to WeChat (chat or moments) or QQ.
 */
public class ShareServiceImpl implements OrgNavigator.ShareService {

    private IWXAPI api() {
        return WXAPIFactory.createWXAPI(YsCoreSDK.getInstance().getContext(), "YOUR_WX_APP_ID");
    }

    @Override
    public void shareUrl(String url, String title, String description, int action) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        send(message, "webpage", action);
    }

    @Override
    public void shareImg(String imagePath, int action) {
        WXImageObject image = new WXImageObject();
        image.setImagePath(imagePath);
        send(new WXMediaMessage(image), "img", action);
    }

    private void send(WXMediaMessage message, String type, int action) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = action == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api().sendReq(req);
    }

    @Override
    public void shareQQImg(Context context, String imgPath) {
        QQUtil.shareImage(context, imgPath);
    }

    @Override
    public void shareQQUrl(Context context, String title, String description, String imgThumb, String url) {
        QQUtil.shareLink(context, title, description, url, imgThumb);
    }

    @Override
    public void init(Context context) {
    }
}
