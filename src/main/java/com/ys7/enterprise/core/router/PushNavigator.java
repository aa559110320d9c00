/*
 * Declares the push module's ARouter service path "/push/service" and a provider contract to
 * initialise, start, stop and register push, with a listener that is passed a success flag when
 * stopping completes.
 */
package com.ys7.enterprise.core.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PushNavigator {

    String GROUP = "/push";
    String SERVICE = GROUP + "/service";

    interface PushModuleService extends IProvider {

        void initEzPushSdk(Context context);

        void stopEzPush();

        void stopEzPush(OnPushUnRegisterListener listener);

        void startEzPush();

        void pushRegister();
    }

    interface OnPushUnRegisterListener {
        void onComplete(boolean success);
    }
}
