package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

/** Members of a department, a page at a time: the callers ask for the first page and load-more for the next. */
public class QueryOrgMemberRequest extends BaseRequest {
    public long companyId;
    public int memberType;
    public int pageNo = 1;
    public int orgType;
    public long orgId;
    public int pageSize = 20;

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
