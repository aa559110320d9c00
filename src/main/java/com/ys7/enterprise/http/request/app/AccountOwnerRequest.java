package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class AccountOwnerRequest extends BaseRequest {
    public String loginName;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
