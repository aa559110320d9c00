package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class DissolveCompanyRequest extends BaseRequest {
    public long companyId;
    public String quitReason;
    public String smsCode;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setQuitReason(String quitReason) {
        this.quitReason = quitReason;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
