package com.ys7.enterprise.push.ez;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.router.PushNavigator;
import com.ys7.enterprise.push.EzPushManager;
import com.ys7.enterprise.push.api.PushApi;

/**
 * Provider /push/service: the push calls other modules make.
 */
@Route(path = PushNavigator.SERVICE)
public class PushModuleServiceImpl implements PushNavigator.PushModuleService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void initEzPushSdk(Context context) {
        EzPushManager.initEzPushSdk(context);
    }

    @Override
    public void stopEzPush() {
        EzPushManager.stopEzPush();
    }

    @Override
    public void stopEzPush(PushNavigator.OnPushUnRegisterListener listener) {
        EzPushManager.stopEzPush(listener);
    }

    @Override
    public void startEzPush() {
        EzPushManager.turnOnPush();
    }

    @Override
    public void pushRegister() {
        PushApi.pushRegister();
    }
}
