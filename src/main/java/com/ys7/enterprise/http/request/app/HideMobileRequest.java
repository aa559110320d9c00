package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class HideMobileRequest extends BaseRequest {
    public long id;
    public int isHideMobile;

    public void setId(long id) {
        this.id = id;
    }

    public void setIsHideMobile(int isHideMobile) {
        this.isHideMobile = isHideMobile;
    }
}
