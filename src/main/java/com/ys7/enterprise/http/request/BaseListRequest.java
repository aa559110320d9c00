package com.ys7.enterprise.http.request;

public class BaseListRequest extends BaseRequest {
    public int pageSize;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
