package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class HideOrgRequest extends BaseRequest {
    public long companyId;
    public int hiddenOrg;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setHiddenOrg(int hiddenOrg) {
        this.hiddenOrg = hiddenOrg;
    }
}
