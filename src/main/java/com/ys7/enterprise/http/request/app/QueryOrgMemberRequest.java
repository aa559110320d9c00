package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class QueryOrgMemberRequest extends BaseRequest {
    public long companyId;
    public int memberType;
    public int pageNo;
    public int orgType;
    public long orgId;
    public int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
