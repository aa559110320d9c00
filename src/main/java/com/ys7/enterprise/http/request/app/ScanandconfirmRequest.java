package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class ScanandconfirmRequest extends BaseRequest {
    public String loginCode;
    public int confirmStatus;
    public int from;

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
