package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class SaasLoginRequest extends BaseRequest {
    public String code;
    public int isAgree;
    public int isCreateEnv;
    public String mobile;
    public String password;
}
