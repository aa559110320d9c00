/*
 * Plain holder for a login result: access, refresh, trust and IoT tokens, expiry values, account,
 * user and company identifiers, app key and secret, environment name and the member's organization
 * info, all read and written directly with no logic.
 */
package com.ys7.enterprise.http.response;

import com.ys7.enterprise.http.response.org.MemberOrgInfo;

public class LoginInfo {

    public String accessToken;

    public int accountType;

    /**
     * Kept as a string, like expireTime below; nothing here parses either value.
     */
    public String expiresDate;

    public String token;

    public long id;

    public String refreshToken;

    public int certStatus;

    /**
     * 成员信息
     */
    public MemberOrgInfo userOrgInfo;

    /**
     * accessToken 过期时间
     */
    public String expireTime;

    /**
     * 企业ID
     */
    public int companyId;

    /**
     * 账号类型
     */
    public int userType;

    public String corpId;

    /**
     * 信任令牌
     */
    public String trustAccessToken;

    public String token_type;

    /**
     * 用户权限scope
     */
    public String scope;

    public String appKey;

    public String secretKey;

    /**
     * 环境名称
     */
    public String ezvizEnv;

    /**
     * iot token
     */
    public String iotAccessToken;
}
