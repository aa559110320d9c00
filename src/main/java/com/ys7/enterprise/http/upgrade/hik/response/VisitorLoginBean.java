/*
 * Plain holder of an access token, a union id and an expiresIn value.
 */
package com.ys7.enterprise.http.upgrade.hik.response;

import androidx.annotation.Keep;

/**
 * 游客登录信息
 */
@Keep
public class VisitorLoginBean {
    public long expiresIn;
    public String unionId;
    public String accessToken;
}
