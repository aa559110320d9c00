package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class TermsRequest extends BaseRequest {
    public int isAgree;

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }
}
