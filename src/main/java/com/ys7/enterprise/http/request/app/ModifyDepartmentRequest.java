package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class ModifyDepartmentRequest extends BaseRequest {
    public String name;
    public long companyId;
    public long parentId;
    public long id;

    public void setName(String name) {
        this.name = name;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setId(long id) {
        this.id = id;
    }
}
