/*
 * Collects route paths, extra keys and a provider contract for web-page screens under "/hybrid".
 * SERVICE resolves to "/hybrid/service", and the two page paths to "/hybrid/YsWebActivity" and
 * "/hybrid/X5WebViewActivity".
 */
package com.ys7.enterprise.core.router;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ys7.enterprise.core.ui.YsBaseFragment;

public interface HybridNavigator {

    String GROUP = "/hybrid";
    String SERVICE = GROUP + "/service";

    interface Hybrid {
        String COMMON_WEB = GROUP + "/YsWebActivity";
        String COMMON_X5WEB = GROUP + "/X5WebViewActivity";
    }

    interface ReloadTag {
        String DEVICE_MANAGER = "deviceManage";
    }

    interface HybridService extends IProvider {

        YsBaseFragment getHybridFragment();
    }

    interface Extras {
        String URL = "URL";
        /**
         * This key and HIDE_LEFT are lowercase strings while most keys here are uppercase, so
         * senders and readers must both go through the constants instead of retyping keys.
         */
        String RELOAD_TAG = "reload_tag";
        String FIT_SYSTEM = "FIT_SYSTEM";
        String CAN_SHARE = "CAN_SHARE";
        String IS_APPLICATION = "IS_APPLICATION";
        String SHOW_REFRESH = "SHOW_REFRESH";
        // 强制隐藏左侧
        String HIDE_LEFT = "hide_left";
        String TITLE = "TITLE";
        /**
         * 隐藏标题栏
         */
        String HIDE_TITLE = "HIDE_TITLE";
        String IS_IFTTT = "IS_IFTTT";
        /**
         * 是否是标准页
         */
        String IS_YS_PAGE = "IS_YS_PAGE";
        /**
         * app详情页传递的bean
         */
        String APP_DATA_BEAN = "APP_DATA_BEAN";
        /**
         * app详情页传递的id
         */
        String APP_DATA_ID = "APP_DATA_ID";
    }
}
