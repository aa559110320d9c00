// Stand-in for the captcha SDK's com.geetest.sdk.GT3ConfigBean (vendor SDK): settings of the captcha flow.
package com.geetest.sdk;

import com.geetest.sdk.utils.GT3ServiceNode;

import org.json.JSONObject;

public class GT3ConfigBean {
    private int pattern;
    private boolean unCanceledOnTouchKeyCodeBack;
    private boolean canceledOnTouchOutside;
    private boolean releaseLog;
    private int timeout;
    private int webviewTimeout;
    private GT3ServiceNode gt3ServiceNode;
    private int corners;
    private int dialogOffsetY;
    private GT3Listener listener;
    private JSONObject api1Json;

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setUnCanceledOnTouchKeyCodeBack(boolean value) {
        this.unCanceledOnTouchKeyCodeBack = value;
    }

    public void setCanceledOnTouchOutside(boolean value) {
        this.canceledOnTouchOutside = value;
    }

    public void setReleaseLog(boolean releaseLog) {
        this.releaseLog = releaseLog;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setWebviewTimeout(int webviewTimeout) {
        this.webviewTimeout = webviewTimeout;
    }

    public void setGt3ServiceNode(GT3ServiceNode node) {
        this.gt3ServiceNode = node;
    }

    public void setCorners(int corners) {
        this.corners = corners;
    }

    public void setDialogOffsetY(int dialogOffsetY) {
        this.dialogOffsetY = dialogOffsetY;
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public GT3Listener getListener() {
        return listener;
    }

    public void setApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }

    public JSONObject getApi1Json() {
        return api1Json;
    }
}
