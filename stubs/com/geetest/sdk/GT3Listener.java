// Stand-in for the captcha SDK's com.geetest.sdk.GT3Listener (vendor SDK): callbacks of the captcha flow.
package com.geetest.sdk;

import android.app.Dialog;

public abstract class GT3Listener {
    public void onButtonClick() {
    }

    public abstract void onDialogResult(String result);

    public abstract void onStatistics(String result);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);

    public abstract void onClosed(int num);

    public abstract void onReceiveCaptchaCode(int code);

    public void onDialogReady(String duration) {
    }

    public void actionBeforeDialogShow(Dialog dialog) {
    }

    public void actionAfterDialogShow(Dialog dialog) {
    }
}
