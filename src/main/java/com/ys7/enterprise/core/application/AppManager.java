/*
 * Static entry points for session state and first-run flags. Login status comes from the refresh
 * token in HttpCache, and the first-open and first-login flags live in SPUtil preferences. Logging
 * out clears user data through services fetched from the router, and the forced variant then opens
 * the login screen.
 */
package com.ys7.enterprise.core.application;

import android.os.Parcelable;
import android.text.TextUtils;

import com.ys7.enterprise.core.constants.SPKeys;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.router.PushNavigator;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.tools.SPUtil;

public class AppManager {

    public static boolean isLogin() {
        // Only emptiness is checked, so any non-empty refresh token counts as logged in.
        return !TextUtils.isEmpty(HttpCache.getInstance().getRefreshToken());
    }

    public static boolean firstLoad() {
        // Defaults to true when the key was never written, so a fresh install reports a first load
        // until setFirstLoadDone runs.
        return SPUtil.getBoolean(SPKeys.KEY_FIRST_OPEN_APP, true);
    }

    public static boolean firstLogin() {
        return SPUtil.getBoolean(SPKeys.KEY_FIRST_LOGIN_APP, true);
    }

    public static void logout() {
        clearUserData();
    }

    public static void forceLogout(String action, Parcelable data) {
        // User data is cleared first, and then action and data are handed to the login route.
        clearUserData();
        ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").
                toLogin(action, data);
    }

    /**
     * Stores false under the key firstLoad reads, so firstLoad answers false from then on.
     */
    public static void setFirstLoadDone() {
        SPUtil.put(SPKeys.KEY_FIRST_OPEN_APP, false);
    }

    public static void setFirstLoginDone() {
        SPUtil.put(SPKeys.KEY_FIRST_LOGIN_APP, false);
    }

    public static void clearUserData(){
        ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser").clearUserData();
        ARouterServiceProvider.provide(PushNavigator.PushModuleService.class, "/push/service").stopEzPush();
    }

}
