package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class AddDepartmentRequest extends BaseRequest {
    public String name;
    public long companyId;
    public int orgType;
    public long parentId;

    public void setName(String name) {
        this.name = name;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
