package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class CompanyTransferRequest extends BaseRequest {
    public long companyId;
    public String mobile;
    public int role;
    public String smsSend;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSmsSend(String smsSend) {
        this.smsSend = smsSend;
    }
}
