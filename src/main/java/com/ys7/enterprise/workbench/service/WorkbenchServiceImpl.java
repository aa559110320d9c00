package com.ys7.enterprise.workbench.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.router.workbench.WorkbenchNavigator;
import com.ys7.enterprise.http.response.DeviceEntity;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.workbench.utils.AppHelper;

/**
 * Routed service that lets other modules open the video-monitor app, optionally on one device.
 */
@Route(path = "/workbench/service")
public class WorkbenchServiceImpl implements WorkbenchNavigator.WorkbenchService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void toVideo(AppDataBean ysAlarmAppData, Context context) {
        new AppHelper().handleAppClick(ysAlarmAppData, context);
    }

    @Override
    public void toVideoEntity(AppDataBean listMessage, DeviceEntity deviceEntity, Context context) {
        new AppHelper().handleAppClick(listMessage, deviceEntity, context);
    }
}
