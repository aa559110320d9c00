package com.ys7.enterprise.workbench.ui.adapter.workbench.bean;

import com.ys7.enterprise.http.response.workbench.AppDataBean;

public class WbItemsBean {
    private AppDataBean appData;
    private String name;

    public WbItemsBean(AppDataBean appData) {
        this.appData = appData;
    }

    public AppDataBean getAppData() {
        return appData;
    }

    public AppDataBean getAppInfo() {
        return appData;
    }

    public String getName() {
        return name;
    }
}
