package com.ys7.enterprise.http.response.openauth;

import java.io.Serializable;

public class OpenAuthLoginResponse implements Serializable {
    public String redirectUrl;
    public String retcode;
}
