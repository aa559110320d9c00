package com.ys7.enterprise.http.api.impl;

import com.ys7.enterprise.http.api.OpenAuthService;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.request.RequestUtil;
import com.ys7.enterprise.http.response.openauth.OpenAuthBaseResponse;
import com.ys7.enterprise.http.response.openauth.OpenAuthLoginResponse;
import com.ys7.enterprise.http.response.openauth.OpenAuthSmsInitResponse;
import com.ys7.enterprise.http.response.openauth.OpenAuthSmsValidateResponse;
import com.ys7.enterprise.http.response.opensdk.ChkBean;
import com.ys7.enterprise.privacy.PrivacyMethod;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Static entry points for the account (openauth) calls: OpenAuthService from RetrofitFactory,
 * form fields filled with this app's client id, source and custom number; results on the Android
 * main thread.
 */
public class OpenAuthApi {
    private static final String CLIENT_ID = "enterprise_app";
    private static final String FROM = "enterprise";

    private static OpenAuthService service() {
        return RetrofitFactory.getInstance().createService(OpenAuthService.class);
    }

    /**
     * 查询账号是否已注册
     */
    public static void chk(String account, String type, Observer<ChkBean> callback) {
        service().chk(account, type, RequestUtil.getCustomNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 账号密码登录；成功时 redirectUrl 带 code 参数
     */
    public static void doLogin(String account, String password, String captcha, String sign, Observer<OpenAuthLoginResponse> callback) {
        service().doLogin(account, password, CLIENT_ID, "code", HttpCache.getInstance().getHost(), "app", "",
                        sign, FROM, String.valueOf(System.currentTimeMillis()), "", captcha, RequestUtil.getCustomNo(),
                        PrivacyMethod.model())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void smsInit(boolean overseas, Observer<OpenAuthSmsInitResponse> callback) {
        service().regSmsInit(System.currentTimeMillis(), CLIENT_ID, FROM, RequestUtil.getCustomNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void regSmsValidate(boolean overseas, String phone, String challenge, String validate, String seccode,
                                      Observer<OpenAuthSmsValidateResponse> callback) {
        service().regSmsValidate(phone, challenge, validate, seccode, CLIENT_ID, FROM, RequestUtil.getCustomNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void registerSubmit(String phone, String password, String smsCode, String from,
                                      Observer<OpenAuthBaseResponse> callback) {
        service().registerSubmit(phone, password, from, smsCode, CLIENT_ID, RequestUtil.getCustomNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
