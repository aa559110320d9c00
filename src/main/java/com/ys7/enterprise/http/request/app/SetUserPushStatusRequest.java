package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class SetUserPushStatusRequest extends BaseRequest {
    public int isFree;

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }
}
