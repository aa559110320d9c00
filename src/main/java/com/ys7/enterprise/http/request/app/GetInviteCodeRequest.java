package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class GetInviteCodeRequest extends BaseRequest {
    public int memberType;
    public long companyId;
    public long orgId;

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }
}
