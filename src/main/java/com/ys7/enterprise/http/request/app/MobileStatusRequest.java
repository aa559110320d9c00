package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class MobileStatusRequest extends BaseRequest {
    public long companyId;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }
}
