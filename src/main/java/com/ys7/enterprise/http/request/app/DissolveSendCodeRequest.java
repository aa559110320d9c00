package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class DissolveSendCodeRequest extends BaseRequest {
    public String mobile;
    public long companyId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }
}
