/*
 * Declares the video module's ARouter group, provider path, extra key, screen paths and provider
 * contract. All paths build on "/ysAppVideo", so SERVICE resolves to "/ysAppVideo/service".
 */
package com.ys7.enterprise.core.router;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppVideoNavigator {

    String GROUP = "/ysAppVideo";
    String SERVICE = AppVideoNavigator.GROUP + "/service";

    interface Extras {
        String APP_DATA_BEAN = "APP_DATA_BEAN";
    }

    interface VideoService extends IProvider {

        void initEZOpenSDK(Application application, boolean isLog, String appKey, String accessToken);

        void perInit();

        void perClear();

        /**
         * Boxed Boolean, so the value can be null, and unboxing a null into a boolean throws
         * NullPointerException.
         */
        Boolean grantedEntry();

        void setGrantedEntry(Boolean grantedEntry);

        boolean grantLivePlay();

        boolean grantAdd();

        boolean grantModifyName();

        /**
         * 退出登录
         */
        void logout();

    }

    interface Path {
        String SETTING = GROUP + "/SettingActivity";
        String HELP = GROUP + "/HelpActivity";
        String SEARCH = GROUP + "/SearchActivity";
        String SOFTWARE = GROUP + "/SoftwareInfoActivity";
        String VIDEO_MAIN = GROUP + "/VideoMainActivity";
        String NETWORK_HELP = GROUP + "/NetworkHelpActivity";
    }

}
