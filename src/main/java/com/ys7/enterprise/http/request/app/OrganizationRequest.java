package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class OrganizationRequest extends BaseRequest {
    public long parentId;
    public Integer isDev;

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setIsDev(Integer isDev) {
        this.isDev = isDev;
    }
}
