/*
 * Holds the ARouter route strings, Intent extra keys and request codes for the account screens and
 * services, plus the provider interfaces for the service routes. Activity paths share the
 * "/account" prefix in GROUP, so ARouter files them under that group. The service paths and
 * LOGIN_GUIDE start with their own first segment, so they fall into other groups. Everything here
 * is a constant or an abstract method.
 */
package com.ys7.enterprise.core.router;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ys7.enterprise.http.response.app.UserBean;

public interface AccountNavigator {

    String GROUP = "/account";

    interface Account {
        String ACCOUNT_UPGRADE = GROUP + "/AccountUpgradeActivity";
        String REGISTER = GROUP + "/RegisterActivity";
        /**
         * Resolves to the same string as ALTER_PHONE_CHECK_SMS, so both names open one route.
         */
        String REGISTER_SMS = GROUP + "/AlterPhoneCheckSmsActivity";
        String LOGIN = GROUP + "/LoginActivity";
        String AUTH_CODE = GROUP + "/AuthCodeActivity";
        String TERMINAL_ADD = GROUP + "/TerminalAddSmsActivity";
        String TERMINAL_DELETE = GROUP + "/TerminalDeleteSmsActivity";
        String TERMINAL_ALTER = GROUP + "/TerminalAlterSmsActivity";
        String FORGET_PASSWORD = GROUP + "/ForgetPasswordActivity";
        String MODIFY_PASSWORD = GROUP + "/ModifyPasswordActivity";
        String ALERT_PERSONAL = GROUP + "/AlertPersonalActivity";
        String MODIFY_NICKNAME = GROUP + "/ModifyNicknameActivity";
        String IDENTITY_AUTH = GROUP + "/IdentityAuthActivity";
        String PRIVATE_SETTINGS = GROUP + "/PrivateSettingsActivity";
        String ALTER_PHONE = GROUP + "/AlterPhoneActivity";
        String ALTER_PHONE_CHECK_SMS = GROUP + "/AlterPhoneCheckSmsActivity";
        String ALTER_PHONE_SMS = GROUP + "/AlterPhoneSmsActivity";
        String COMPANY_TRANSFER = GROUP + "/CompanyTransferSmsActivity";
        String COMPANY_DELETE = GROUP + "/CompanyDeleteSmsActivity";
        String SWITCH_PLATFORM_TOOL = GROUP + "/SwitchPlatformToolActivity";

        /**
         * Starts with "/LoginGuide" rather than GROUP, so ARouter places it in a separate group.
         */
        String LOGIN_GUIDE = "/LoginGuide/GuideMainActivity";
    }

    /**
     * These paths do not use GROUP, and LOGIN here is "/LoginService/Login", so it is a separate
     * route from Account.LOGIN.
     */
    interface AccountService {
        //获取跳绑信息
        String PR = "/UserService/GetPR";
        String USER = "/UserService/GetUser";
        String LOGIN = "/LoginService/Login";
    }

    /**
     * Request codes only need to be distinct among the results one activity handles; values 1 and
     * 2 also appear in ActivityUtil and OrgNavigator.IntentCode.
     */
    interface IntentCode {
        //更改用户名称
        int REQUEST_USER_NAME = 1;
        //终端列表
        int REQUEST_TERMINAL = 2;
    }

    interface Extras {
        String EXTRA_USERNAME = "EXTRA_USERNAME";
        String EXTRA_CNAME = "EXTRA_CNAME";
        String EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER";
        String EXTRA_STATUS = "EXTRA_STATUS";
        String EXTRA_IS_LOGIN = "EXTRA_IS_LOGIN";
        String EXTRA_LOGIN_RECORD = "EXTRA_LOGIN_RECORD";
        String EXTRA_AUTH_CODE_MSG = "EXTRA_AUTH_CODE_MSG";
        String EXTRA_PASSWORD_MD5 = "EXTRA_PASSWORD_MD5";
        String EXTRA_SIGN = "EXTRA_SIGN";
        String EXTRA_DISSOLUTION_COMPANY = "EXTRA_DISSOLUTION_COMPANY";
        String EXTRA_PASSWORD = "EXTRA_PASSWORD";
        String EXTRA_SMSCODE = "EXTRA_SMSCODE";
        String EXTRA_VALIDATE_CODE = "EXTRA_VALIDATE_CODE";
    }

    /**
     * toLogin takes either no arguments or a target path plus a Parcelable payload; as an
     * IProvider, an implementation gets ARouter's init(Context) call when first obtained.
     */
    interface LoginService extends IProvider {
        void toLogin(String toActivity, Parcelable pBean);

        void toLogin();
    }

    interface UserService extends IProvider {

        void clearUserData();

        UserBean getUser();

    }
}
