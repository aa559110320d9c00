package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class SwithCompanyRequest extends BaseRequest {
    public long companyId;
    public long id;
    public String corpId;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }
}
