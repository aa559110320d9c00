package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class AddMemberManualRequest extends BaseRequest {
    public long companyId;
    public long orgId;
    public int orgType;
    public String userName;
    public String mobile;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
