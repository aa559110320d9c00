package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class QueryOrgRequest extends BaseRequest {
    public long companyId;
    public Long parentId;
    public int orgType;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }
}
