package com.ys7.enterprise.http.accountSys;

import com.ys7.enterprise.http.api.UserService;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.request.BaseRequest;
import com.ys7.enterprise.http.request.app.ModifyPasswordRequest;
import com.ys7.enterprise.http.request.app.ModifyPhoneRequest;
import com.ys7.enterprise.http.request.app.SaasImgCodeRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.GetAuthCodeResponse;
import com.ys7.enterprise.tools.MMKVUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 账号体系: password and phone changes and the image code go to the SaaS account paths when the
 * stored platform is SaaS (MMKVUtil.isSaasPlatform), otherwise to the enterprise member paths.
 */
public class AccountSystemManager {

    private static volatile AccountSystemManager instance;

    public static AccountSystemManager getInstance() {
        if (instance == null) {
            synchronized (AccountSystemManager.class) {
                if (instance == null) {
                    instance = new AccountSystemManager();
                }
            }
        }
        return instance;
    }

    private UserService service() {
        return RetrofitFactory.getInstance().createService(UserService.class);
    }

    private boolean isSaas() {
        return MMKVUtil.isSaasPlatform();
    }

    private <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 重置密码
     */
    public void modifyPassword(ModifyPasswordRequest request, Observer<BaseResponse> observer) {
        subscribe(isSaas() ? service().modifyPasswordSaas(request) : service().modifyPassword(request), observer);
    }

    /**
     * 重置密码：发送验证码
     */
    public void sendPasswordSms(ModifyPasswordRequest request, Observer<BaseResponse> observer) {
        subscribe(isSaas() ? service().sendSmsSaas(request) : service().sendSms(request), observer);
    }

    /**
     * 修改手机：给原手机发送验证码
     */
    public void sendModifyPhoneSmsWithCode(ModifyPhoneRequest request, String phone, Observer<BaseResponse> observer) {
        request.setPhone(phone);
        subscribe(isSaas() ? service().modifyPhoneSmsSaas(request) : service().modifyPhoneSms(request), observer);
    }

    /**
     * 修改手机：校验原手机验证码
     */
    public void checkModifyPhone(ModifyPhoneRequest request, Observer<BaseResponse> observer) {
        subscribe(isSaas() ? service().modifyPhoneChkSaas(request) : service().modifyPhoneChk(request), observer);
    }

    /**
     * 修改手机：给新手机发送验证码
     */
    public void sendModifyPhoneSms(ModifyPhoneRequest request, Observer<BaseResponse> observer) {
        subscribe(isSaas() ? service().modifyPhoneSmsSaas(request) : service().modifyPhoneSms(request), observer);
    }

    /**
     * 修改手机：更新手机号
     */
    public void modifyPhone(ModifyPhoneRequest request, Observer<BaseResponse> observer) {
        subscribe(isSaas() ? service().modifyPhoneSaas(request) : service().modifyPhone(request), observer);
    }

    /**
     * 图形验证码
     */
    public void getAuthCode(Observer<GetAuthCodeResponse> observer) {
        subscribe(isSaas() ? service().getAuthCodeSaas(new SaasImgCodeRequest()) : service().getAuthCode(new BaseRequest()), observer);
    }
}
