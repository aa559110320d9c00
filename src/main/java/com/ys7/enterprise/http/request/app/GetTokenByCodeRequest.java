package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class GetTokenByCodeRequest extends BaseRequest {
    public String ys7_code;
    public int isAgree;

    public void setYs7_code(String ys7_code) {
        this.ys7_code = ys7_code;
    }

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }
}
