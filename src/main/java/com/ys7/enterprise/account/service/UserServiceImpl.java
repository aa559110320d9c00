/*
 * Exposes the account module's user data through the router at /UserService/GetUser: getUser reads
 * the current user from UserData, clearUserData goes through AccountManager, and init does
 * nothing, so no setup call is needed first.
 */
package com.ys7.enterprise.account.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.account.util.AccountManager;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.http.response.app.UserBean;

@Route(path = "/UserService/GetUser")
public class UserServiceImpl implements AccountNavigator.UserService {


    @Override
    public void init(Context context) {

    }

    @Override
    public UserBean getUser() {
        return UserData.getUser();
    }

    @Override
    public void clearUserData() {
        // User data is cleared by logging the account out through AccountManager.logout.
        AccountManager.logout();
    }
}
