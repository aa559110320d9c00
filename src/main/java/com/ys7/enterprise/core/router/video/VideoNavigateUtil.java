package com.ys7.enterprise.core.router.video;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.http.response.app.DeviceBean;

public class VideoNavigateUtil {

    public static void toYsLivePlayerActivity(DeviceBean deviceBean, boolean useDeviceSets) {
        ARouter.getInstance().build(VideoNavigator.Player.LIVE_PLAYER)
                .withParcelable(VideoNavigator.Extras.DEVICE_BEAN, deviceBean)
                .withBoolean(VideoNavigator.Extras.EXTRA_USE_DEVICE_SETS, useDeviceSets)
                .navigation();
    }
}
