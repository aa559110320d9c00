// Stand-in for the captcha SDK's com.geetest.sdk.GT3GeetestUtils (vendor SDK, not served by a registry).
// A plain stand-in: no captcha is drawn; the flow runs its callbacks as if the user passed the check.
// startCustomFlow() asks the app for API1 (onButtonClick); getGeetest() answers with a result carrying
// geetest_challenge (the API1 "challenge" when given), geetest_validate and geetest_seccode.
package com.geetest.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GT3GeetestUtils {
    private GT3ConfigBean configBean;

    public GT3GeetestUtils(Context context) {

    }

    public void init(GT3ConfigBean configBean) {
        this.configBean = configBean;
    }

    public void startCustomFlow() {
        configBean.getListener().onButtonClick();
    }

    public void getGeetest() {
        GT3Listener listener = configBean.getListener();
        JSONObject api1 = configBean.getApi1Json();
        String challenge = api1 == null ? "" : api1.optString("challenge", "");
        try {
            JSONObject result = new JSONObject();
            result.put("geetest_challenge", challenge);
            result.put("geetest_validate", "standin-validate");
            result.put("geetest_seccode", "standin-validate|jordan");
            listener.onDialogResult(result.toString());
        } catch (JSONException e) {
            listener.onFailed(new GT3ErrorBean("-1", e.getMessage()));
        }
    }

    public void showSuccessDialog() {
        configBean.getListener().onSuccess("");
    }

    public void dismissGeetestDialog() {
    }

    public void changeDialogLayout() {
    }

    public void destory() {
    }
}
