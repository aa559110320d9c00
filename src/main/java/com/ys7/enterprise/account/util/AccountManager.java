/*
 * Runs the client-side steps that follow a successful login and the cleanup for logout, all
 * through static state. login first notifies an optional LoginCallback with the user id and
 * environment. It then stores flags and tokens, starts the SDK and broadcasts a LoginEvent. It
 * also fetches the member profile into UserData asynchronously and opens the main tab screen,
 * first reporting a stored privacy-protocol key to the server if there is one. logout clears the
 * login flag, caches, user and company data, the session id and video module data.
 */
package com.ys7.enterprise.account.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.dclog.v2.DcSystemEvent;
import com.ys7.enterprise.core.event.LoginEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AppVideoNavigator;
import com.ys7.enterprise.core.router.OrgNavigator;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.ProtocolReadedRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.tools.MMKVUtil;

import org.greenrobot.eventbus.EventBus;

public class AccountManager {

    public static void setLoginCallback(LoginCallback loginCallback) {
        AccountManager.loginCallback = loginCallback;
    }

    /**
     * Fire-and-forget: UserData changes only on a successful response, and failures leave the
     * previously stored user in place.
     */
    private static void queryMemberInfo() {
        UserApi.queryMemberInfo(new YsCallback<BaseResponse<UserBean>>() {
            @Override
            public void onNext(BaseResponse<UserBean> data) {
                if (data.succeed()) {
                    UserData.saveUser(data.data);
                }
            }
        });
    }

    /**
     * Static, so one registration serves every later login; when it is null the notification is
     * skipped.
     */
    private static LoginCallback loginCallback;

    public static void login(LoginResponse loginResponse) {
        // loginResponse and its data must be non-null, because the id is read here and again for
        // the protocol key.
        if(loginCallback != null) loginCallback.onLogin(loginResponse.data.id, loginResponse.data.ezvizEnv);

        // 将同意标记设为已同意
        MMKVUtil.setAgreeSuggests(true);

        // 保存数据
        MMKVUtil.setAlreadyLogin(true);

        // set token
        HttpCache.getInstance().setUserTokens(loginResponse);

        // Runs after the tokens are stored above, so SDK startup happens with the new session
        // already in place.
        YsCoreSDK.getInstance().initEZOpenSDK();

        // 登录成功事件
        EventBus.getDefault().post(new LoginEvent());

        // A failure in event logging is printed and swallowed so it cannot stop the rest of the
        // login sequence.
        try {
            DcSystemEvent.userLoginEvent().obtainEventDelayed();
        } catch (Exception e) {
            e.printStackTrace();
        }

        queryMemberInfo();
        // An empty stored key means no protocol update is waiting to be acknowledged, so
        // navigation happens at once.
        if (MMKVUtil.getPrivacyProtocolUpdateKey(loginResponse.data.id).isEmpty()) {
            ARouter.getInstance().build("/mclient/MainTabActivity").withBoolean("EXTRA_IS_LOGIN", true).navigation();
        } else {
            ProtocolReadedRequest request = new ProtocolReadedRequest();
            request.updateKey = MMKVUtil.getPrivacyProtocolUpdateKey(loginResponse.data.id);
            // The main screen opens on error and on any response alike. The key is cleared only
            // when the server reports success, so a failed report is sent again on the next login.
            UserApi.setProtocolReaded(request, new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    ARouter.getInstance().build("/mclient/MainTabActivity").withBoolean("EXTRA_IS_LOGIN", true).navigation();
                }

                @Override
                public void onNext(BaseResponse data) {
                    ARouter.getInstance().build("/mclient/MainTabActivity").withBoolean("EXTRA_IS_LOGIN", true).navigation();
                    if (data.succeed()) {
                        MMKVUtil.setPrivacyProtocolUpdateKey(loginResponse.data.id, "");
                    }
                }
            });
        }
    }

    /**
     * 清空登录相关数据
     */
    public static void logout() {

        // 保存数据
        MMKVUtil.setAlreadyLogin(false);

        // 清除缓存数据
        ARouterServiceProvider.provide(
                OrgNavigator.CacheService.class, "/orgService/Cache")
                .clearCache();

        UserData.clear();
        MMKVUtil.setSessionId("");
        CompanyData.clear();
        // 退出登录
        YsCoreSDK.getInstance().logout();

        // 视频模块清空数据
        ARouterServiceProvider.provide(AppVideoNavigator.VideoService.class, "/ysAppVideo/service").perClear();
    }

    public interface LoginCallback {
        void onLogin(long userId, String ezvizEnv);
    }
}
