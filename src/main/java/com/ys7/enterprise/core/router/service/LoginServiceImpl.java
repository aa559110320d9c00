/*
 * Implements the login provider registered at "/LoginService/Login". Both toLogin overloads open
 * "/account/LoginActivity" through ARouter, and one also passes a Parcelable.
 */
package com.ys7.enterprise.core.router.service;

import android.content.Context;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.router.AccountNavigator;

/**
 * 登录服务：跳转到登录页
 */
@Route(path = "/LoginService/Login")
public class LoginServiceImpl implements AccountNavigator.LoginService {

    @Override
    public void toLogin(String goTo, Parcelable parcelable) {
        // goTo is used as the extra key, so the login screen finds the Parcelable only under the
        // same key the caller chose.
        ARouter.getInstance()
                .build("/account/LoginActivity")
                .withParcelable(goTo, parcelable)
                .navigation();
    }

    @Override
    public void toLogin() {
        ARouter.getInstance()
                .build("/account/LoginActivity")
                .navigation();
    }

    @Override
    public void init(Context context) {
    }
}
