/*
 * Request for an algorithm list that carries a company id wrapped in sysUserInfo, a numeric id and
 * an access token, each with a getter and setter.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class CloudMarketAlgorithmListRequest extends BaseRequest {
    public SystemUserInfoParam sysUserInfo;
    public long id = 0;
    public String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public long getId() {
        return id;
    }

    public SystemUserInfoParam getSysUserInfo() {
        return sysUserInfo;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * The setter takes an int although the field is long, so larger ids can only be stored by
     * writing the field directly.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setSysUserInfo(SystemUserInfoParam sysUserInfo) {
        this.sysUserInfo = sysUserInfo;
    }

    public static class SystemUserInfoParam {
        /**
         * companyId starts at 0 until set.
         */
        public long companyId = 0;
    }
}
