/*
 * Lists the ARouter paths, request codes, extra keys and provider contracts for the organization
 * and member screens. Screen paths sit under GROUP ("/org"), while SERVICE is "/orgService".
 * ARouter takes the group from the first path segment, so the providers in Service live in a
 * separate route group. ShareService and CacheService extend IProvider, the ARouter type for
 * services that are looked up by path instead of started as screens.
 */
package com.ys7.enterprise.core.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface OrgNavigator {

    String GROUP = "/org";
    /**
     * It has no GROUP prefix, so SHARE resolves to "/orgService/Share" and CACHE to
     * "/orgService/Cache".
     */
    String SERVICE = "/orgService";

    interface Path {
        String _ContactListActivity = GROUP + "/ContactListActivity";
        String _CompanyDetailActivity = GROUP + "/CompanyDetailActivity";
        String _DepartmentAddActivity = GROUP + "/DepartmentAddActivity";
        String _OtherCompanyListActivity = GROUP + "/OtherCompanyListActivity";
        String _MemberDetailActivity = GROUP + "/MemberDetailActivity";
        String _ExternalMemberDetailActivity = GROUP + "/ExternalMemberDetailActivity";
        String _ExternalCompanyDetailActivity = GROUP + "/ExternalCompanyDetailActivity";
        String _DepartmentModifyActivity = GROUP + "/DepartmentModifyActivity";
        String _ChooseOrgActivity = GROUP + "/ChooseOrgActivity";
        String _DepartmentChooseActivity = GROUP + "/DepartmentChooseActivity";
        String _ChooseMemberActivity = GROUP + "/ChooseMemberActivity";
        String _ChooseMemberSearchActivity = GROUP + "/ChooseMemberSearchActivity";
        String _ChooseMemberResultActivity = GROUP + "/ChooseMemberResultActivity";
        String _MemberAddManualActivity = GROUP + "/MemberAddManualActivity";
        String _MemberAddActivity = GROUP + "/MemberAddActivity";
        String _MemberAddContactActivity = GROUP + "/MemberAddContactActivity";
        String _MemberAddQrcodeActivity = GROUP + "/MemberAddQrcodeActivity";
        String _SearchActivity = GROUP + "/SearchActivity";
    }

    /**
     * Codes 1 to 5 are distinct here but repeat values from AccountNavigator.IntentCode and
     * ActivityUtil. That is harmless only while a single activity does not wait on results from
     * both sets.
     */
    interface IntentCode {
        int REQUEST_ADD_ORG = 1;
        int REQUEST_MODIFY_ORG = 2;
        int REQUEST_CHOOSE_ORG = 3;
        int REQUEST_CHOOSE_MEMBER = 4;
        int REQUEST_CHOOSE_MEMBER_RESULT = 5;
    }

    interface Extras {

        /**
         * Several keys, such as EXTRA_ORG_BEAN and EXTRA_COMPANY_ID, share their strings with
         * QrCodeNavigator.Extras, so a value stored with one constant is read by the other.
         */
        String EXTRA_COMPANY_BEAN = "EXTRA_COMPANY_BEAN";
        String EXTRA_PARENT_ORG_BEAN = "EXTRA_PARENT_ORG_BEAN";
        String EXTRA_ORG_BEAN = "EXTRA_ORG_BEAN";
        String EXTRA_MEMBER_BEAN = "EXTRA_MEMBER_BEAN";
        String EXTRA_ORG_TYPE = "EXTRA_ORG_TYPE";
        String EXTRA_FROM_ORG_INDEX = "EXTRA_FROM_ORG_INDEX";
        String EXTRA_SELF_ORG_ID = "EXTRA_SELF_ORG_ID";
        String EXTRA_COMPANY_AUTH_BEAN = "EXTRA_COMPANY_AUTH_BEAN";
        String EXTRA_COMPANY_ID = "EXTRA_COMPANY_ID";
        String EXTRA_LEVEL = "EXTRA_LEVEL";
        String EXTRA_APP_ID = "EXTRA_APP_ID";
        String EXTRA_AUTH_SCOPE = "EXTRA_AUTH_SCOPE";
        String EXTRA_CONTACT_BEAN = "EXTRA_CONTACT_BEAN";
        String EXTRA_USER_TYPE = "EXTRA_USER_TYPE";
        String EXTRA_TYPE = "EXTRA_TYPE";

    }

    interface Service {

        String SHARE = SERVICE + "/Share";
        String CACHE = SERVICE + "/Cache";
    }

    interface CacheService extends IProvider {

        void clearCache();
    }

    /**
     * shareUrl and shareImg choose the target through the int action, while the two QQ methods
     * take a Context instead of an action.
     */
    interface ShareService extends IProvider {

        /**
         * 微信分享
         *
         * @param url         分享连接
         * @param title       标题
         * @param description 描述
         * @param action      0:分享到会话；1：分享到朋友圈
         */
        void shareUrl(String url, String title, String description, int action);

        /**
         * 微信图片分享
         *
         * @param imagePath 图片地址
         * @param action    0:分享到会话；1：分享到朋友圈
         */
        void shareImg(String imagePath, int action);

        /**
         * qq 图片分享
         *
         * @param context context
         * @param imgPath 图片地址
         */
        void shareQQImg(Context context, String imgPath);


        /**
         * qq分享链接
         *
         * @param context     Context
         * @param title       标题
         * @param description 描述
         * @param imgThumb    图片
         * @param url         分享连接
         */
        void shareQQUrl(Context context, String title, String description, String imgThumb, String url);

    }
}
