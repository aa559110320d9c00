package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class HideMobileQueryRequest extends BaseRequest {
    public long id;

    public void setId(long id) {
        this.id = id;
    }
}
