/*
 * Gathers the workbench module's routing constants and one provider contract. Home lists ARouter
 * paths under "/workbench" for company, account, device-entry and message screens. Extras and
 * IntentCode hold the intent keys and request codes those screens use, and WorkbenchService
 * declares video navigation from app data. SpKey names stored entries for the company workbench
 * and the rating-dialog timing. Callers combine a Home path with Extras keys when opening a screen
 * and match IntentCode values when results come back.
 */
package com.ys7.enterprise.core.router.workbench;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ys7.enterprise.http.response.DeviceEntity;
import com.ys7.enterprise.http.response.workbench.AppDataBean;

/**
 * @desc 工作台模块路由跳转
 */
public interface WorkbenchNavigator {

    /**
     * Every Home path is built from this prefix, so all of them fall in the "workbench" route
     * group, and changing it moves every screen's route at once.
     */
    String MCLIENT = "/workbench";
    /**
     * A literal rather than being derived from MCLIENT, so it stays "/workbench/service" even if
     * MCLIENT changes.
     */
    String SERVICE = "/workbench/service";

    /*****
     * Home
     */
    interface Home {

        /*****
         * 企业创建成功
         */
        String _CREATE_COMPANY_SUCCESS = MCLIENT + "/CreateCompanySuccessActivity";
        /*****
         * 输入设备序列号
         */
        String _EnterDeviceSerialActivity = MCLIENT + "/EnterDeviceSerialActivity";

        String _BsEnterDeviceSerialActivity = MCLIENT + "/EnterDeviceSerialActivityBS1";
        /****
         * 绑定终端
         */
        String _TerminalBindActivity = MCLIENT + "/TerminalBindActivity";

        /****
         * 摄像机入网指引
         */
        String _CameraActivity = MCLIENT + "/CameraActivity";

        /*****
         * AppManagerActivity应用管控
         */
        String _AppManagerActivity = MCLIENT + "/AppManagerActivity";
        /*****
         * _AppManagerSettingActivity 应用管控推送设置
         */
        String _AppManagerSettingActivity = MCLIENT + "/AppManagerSettingActivity";

        /*****
         * 意见反馈
         */
        String _FeedBackActivity = MCLIENT + "/FeedBackActivity";

        /*****
         * 应用消息列表
         */
        String _ApplicationMsgListActivity = MCLIENT + "/ApplicationMsgListActivity";

        /*****
         * 授权码应用消息申请配置
         */
        String _ApplicationMsgSettingActivity = MCLIENT + "/ApplicationMsgSettingActivity";


        /*****
         * 审批列表邀请
         */
        String _InviteListActivity = MCLIENT + "/InviteListActivity";

        /*****
         * 修改密码
         */
        String _InputPasswordActivity = MCLIENT + "/InputPasswordActivity";

        /*****
         * 巡检设备分类
         */
        String _DeviceCategoryActivity = MCLIENT + "/DeviceCategoryActivity";
        /****
         * 企业设置
         */
        String _CompanySettingActivity = MCLIENT + "/CompanySettingActivity";

        /****
         * 企业认证编辑信息
         */
        String COMPANY_AUTH_EDIT = MCLIENT + "/CompanyAuthEditActivity";
        /****
         * 企业认证未通过信息
         */
        String COMPANY_AUTH_LAST_DETAIL = MCLIENT + "/CompanyAuthLastDetailActivity";

        /****
         * 企业认证通过--详情
         */
        String COMPANY_AUTH_PASS_DETAIL = MCLIENT + "/CompanyAuthPassDetailActivity";

        /****
         * 企业大版本选择
         */
        String _LargeVersionActivity = MCLIENT + "/LargeVersionActivity";

        /*****
         * 修改企业信息
         */
        String ALERT_COMPANY_INFO = MCLIENT + "/AlertCompanyInfoActivity";
        /*****
         * 企业信息
         */
        String MY_COMPANY = MCLIENT + "/MyCompanyInfoActivity";
        /**
         * Differs from MY_COMPANY only by the trailing "1" ("/workbench/MyCompanyInfoActivity1"),
         * so the two lead to separate routes and must not be swapped.
         */
        String MY_COMPANY1 = MCLIENT + "/MyCompanyInfoActivity1";

        /****
         * 申请解散企业
         */
        String DISSOLUTION_COMPANY = MCLIENT + "/DissolutionCompanyActivity";

        /****
         *申请企业
         */
        String APPLY_COMPANY = MCLIENT + "/ApplyCompanyActivity";

        /****
         *创建企业
         */
        String CREATE_COMPANY = MCLIENT + "/CreateCompanyActivity";

        String _MessageEntryActivity = MCLIENT + "/MessageEntryActivity";

        /**
         * A route separate from _MessageEntryActivity, resolving to
         * "/workbench/OtherMessageEntryActivity".
         */
        String _OtherMessageEntryActivity = MCLIENT + "/OtherMessageEntryActivity";

        /****
         *审批列表
         */
        String _AuditListActivity = MCLIENT + "/AuditListActivity";

        /****
         *加入企业
         */
        String JOIN_COMPANY = MCLIENT + "/JoinCompanyActivity";

        /****
         *企业简介
         */
        String COMPANY_INTRODUCTION = MCLIENT + "/CompanyIntroductionActivity";

        /****
         *账号安全
         */
        String _AccountSecurityActivity = MCLIENT + "/AccountSecurityActivity";

        /****
         *注销账号通行证密码验证
         */
        String _UnregisterAccountActivity = MCLIENT + "/UnregisterAccountActivity";

        /****
         *注销账号短信验证码验证
         */
        String _DeleteAccountActivity = MCLIENT + "/DeleteAccountActivity";

        /****
         *短信验证码验证
         */
        String MESSAGE_AUTHENTICATION = MCLIENT + "/MessageAuthenticationActivity";

        /****
         * 姓名重新认证
         */
        String NAME_AUTHENTICATION = MCLIENT + "/NameAuthenticationActivity";


        /****
         *人脸识别提交
         */
        String FACE_COLLECT_SUBMIT = MCLIENT + "/FaceCollectSubmitActivity";


        /****
         *人脸识别再次提交
         */
        String FACE_COLLECT_AGAIN = MCLIENT + "/FaceCollectAgainActivity";

        String QR_LOGIN = MCLIENT + "/QrLoginActivity";


    }


    /*****
     * Extras
     */
    interface Extras {
        /*****
         * 企业逻辑使用
         */
        String EXTRA_REASON = "EXTRA_REASON";
        /**
         * Each key's value is its own constant name, e.g. EXTRA_TAB_INDEX is "EXTRA_TAB_INDEX".
         * EXTRA_TAB and EXTRA_TAB_INDEX are different strings, so a value put under one is not
         * found under the other.
         */
        String EXTRA_TAB = "EXTRA_TAB";
        String EXTRA_CITY = "EXTRA_CITY";
        String EXTRA_CITY_INFO = "EXTRA_CITY_INFO";
        String EXTRA_USER_TYPE = "EXTRA_USER_TYPE";
        String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";
        String EXTRA_TAB_INDEX = "EXTRA_TAB_INDEX";
        String EXTRA_COMPANY_ID = "EXTRA_COMPANY_ID";
        String EXTRA_SCOPE_ORG = "EXTRA_SCOPE_ORG";
        String EXTRA_SCOPE_USER = "EXTRA_SCOPE_USER";
        String EXTRA_APPID = "EXTRA_APPID";
        String EXTRA_APPNAME = "EXTRA_APPNAME";
        String EXTRA_INTRODUCE = "EXTRA_INTRODUCE";
        String EXTRA_FEEDBACK = "EXTRA_FEEDBACK";
        String EXTRA_ISFREE = "EXTRA_ISFREE";
    }

    /**
     * Request codes 1 to 5 are distinct, so a screen that starts several of these for a result can
     * tell in onActivityResult which one returned; a new code must not reuse a value.
     */
    interface IntentCode {
        int REQUEST_CHOOSE_CITY = 1;
        int REQUEST_INTRODUCE = 2;
        int REQUEST_DELETE_COMPANY = 3;
        int REQUEST_CHANGE_PIC = 4;
        int REQUEST_APP_SCOPE = 5;
    }


    /**
     * Provider contract for opening video from workbench app data; toVideoEntity also takes a
     * DeviceEntity, and both methods take a Context.
     */
    interface WorkbenchService extends IProvider {
        void toVideo(AppDataBean ysAlarmAppData, Context context);

        void toVideoEntity(AppDataBean listMessage, DeviceEntity deviceEntity, Context context);
    }

    /**
     * Key strings are lower snake case, unlike the Extras keys. Values stored under them are found
     * only by the same string, so changing one leaves data saved under the old key unread.
     */
    interface SpKey{
        String KEY_COMAPNY_WORKBENCH = "comapny_workbench";

        String KEY_CREATE_COMPANY = "create_company";


        // 是否显示企业版评分对话框
        String KEY_ISSCORE = "is_score";
        // 开始计时的时间
        String KEY_SCORE_START_TIME = "score_start_time";
        // 上次登录超时的时间
        String KEY_SCORE_LAST_LOGIN_TIME = "score_last_login_time";
        // 连续登录不足24小时的计数
        String KEY_SCORE_CONTINUOUS_COUNT = "score_continuous_count";
    }

}
