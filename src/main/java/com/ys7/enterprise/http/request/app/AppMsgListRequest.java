package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class AppMsgListRequest extends BaseRequest {
    public int appId;

    public void setAppId(int appId) {
        this.appId = appId;
    }
}
