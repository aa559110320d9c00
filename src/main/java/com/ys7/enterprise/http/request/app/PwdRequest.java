/*
 * Holds a password, optionally hashed during construction.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;
import com.ys7.enterprise.tools.MD5Util;

public class PwdRequest extends BaseRequest {
    public String password;

    public PwdRequest() {
    }

    /**
     * When ifmd5 is true the stored value is MD5Util.md5 of pwd; otherwise pwd is kept unchanged.
     */
    public PwdRequest(String pwd, boolean ifmd5) {
        if (ifmd5) {
            password = MD5Util.md5(pwd);
        } else {
            password = pwd;
        }
    }
}
