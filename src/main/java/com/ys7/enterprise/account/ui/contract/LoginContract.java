package com.ys7.enterprise.account.ui.contract;

import android.app.Activity;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.LoginRecord;

/**
 * Pairs the login screen's presenter and view. The View is typed to this Presenter through
 * YsBaseView, so a change to either side has to be matched on the other.
 */
public interface LoginContract {
    /**
     * Actions the login screen hands to its presenter. loginByPassword also takes the code from
     * the verification-code screen, while login takes only the phone and password.
     */
    interface Presenter extends YsBasePresenter {
        /**
         * 密码登录
         */
        void loginByPassword(String username, String password, String authCode);

        /**
         * Password login from the login button; a sub-account is first checked for registration.
         */
        void login(String phone, String password);

        /**
         * Opens the forgot-password screen for the phone.
         */
        void openForgetPassword(String username);
        /**
         * Opens the register screen for the phone.
         */
        void openRegister(String username);

        /**
         * Finishes every activity except the given one.
         */
        void finishOtherActivities(Activity activity);

        /**
         * Repeats the last login attempt with its saved values.
         */
        void retryLogin();

        /**
         * Shows the forced-logout notice for a non-null record.
         */
        void showForceLogout(LoginRecord loginRecord);
    }

    /**
     * Calls the presenter can make on the login screen. Each dialog method receives the error text
     * to display.
     */
    interface View extends YsBaseView<Presenter> {
        /**
         * 设置输入框的用户名
         */
        void setUsername(String username);

        /**
         * 隐藏键盘
         */
        void hideKeyboard();

        /**
         * 等待执行
         */
        void waitingDelay();

        /**
         * 登录过期提示
         * @param errorMsg 错误提示
         */
        void showExpiredDialog(String errorMsg);

        /**
         * 强制下线提示
         * @param errorMsg 错误提示
         */
        void showForceLogoutDialog(String errorMsg);

        /**
         * 普通账号提示
         * @param errorMsg 错误提示
         */
        void showNormalAccountNoticeDialog(String errorMsg);
    }
}
