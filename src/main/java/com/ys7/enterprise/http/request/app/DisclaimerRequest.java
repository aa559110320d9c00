package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class DisclaimerRequest extends BaseRequest {
    public long id;
    public int isEnable;

    public void setId(long id) {
        this.id = id;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }
}
