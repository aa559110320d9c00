package com.ys7.enterprise.account.ui.contract;

import android.app.Activity;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;

/**
 * Pairs the registration presenter and view. The View is typed to this Presenter through
 * YsBaseView.
 */
public interface RegisterContract {
    /**
     * Registration actions. The verify id passed to registerAccount comes from the phone
     * verification step, not from the user.
     */
    interface Presenter extends YsBasePresenter {
        /**
         * Cancels a running resend countdown.
         */
        void cancelCountdown();

        /**
         * 注册账号
         *
         * @param name         电话号码
         * @param pwd          密码
         * @param verifyCode   验证码
         * @param verifyIdHsah 手机验证id
         */
        void registerAccount(String name, String pwd, String verifyCode, String verifyIdHsah);

        /**
         * Starts the resend countdown when the phone is valid.
         * @param phone 电话号码
         */
        void startSmsCountdown(String phone);

        /**
         * 跳转至登录页
         */
        void toLogin();
    }

    /**
     * The view also exposes its Activity so the presenter can open screens from it.
     */
    interface View extends YsBaseView<Presenter> {
        /**
         * 获取短信倒计时
         */
        void setSendCodeTxt(String countdown);

        /**
         * 是否可以获取短信
         */
        void setSendCodeEnable(boolean enabled);

        /**
         * 显示账号已存在
         * @param exist 是否存在
         */
        void showAccountExist(boolean exist);

        /**
         * 短信错误
         * @param visible whether the error is shown
         */
        void showSmsCodeError(boolean visible);

        /**
         * 获取当前activity
         * @return 当前activity
         */
        Activity getActivity();
    }
}
