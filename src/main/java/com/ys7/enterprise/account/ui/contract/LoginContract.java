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
     * Actions the login screen hands to its presenter. Password login takes an area code, while
     * verify-code login takes only the phone.
     */
    interface Presenter extends YsBasePresenter {
        /**
         * 密码登录
         */
        void loginByPassword(String username, String password, String areaCode);

        /**
         * 验证码登录
         */
        void loginByVerifyCode(String phone, String verifyCode);

        /**
         * 检查用户名
         */
        void checkUsername(String username);
        /**
         * 移除保存的用户名
         */
        void removeSavedAccount(String username);

        /**
         * 检查登录状态
         */
        void checkLoginState(Activity activity);

        /**
         * 加载已登录用户名
         */
        void loadSavedUsername();

        /**
         * 保存账号
         */
        void saveLoginRecord(LoginRecord loginRecord);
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
