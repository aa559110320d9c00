/*
 * Keeps the signed-in user's login data and the server host for HTTP calls in one shared instance.
 * Login data is loaded lazily from SPUtil as JSON into mData. Every setter changes that cached
 * object and then writes the whole object back through setData. The host is resolved on first use
 * from the stored server config when it starts with "http", and from UrlConstants.HTTP_HOST
 * otherwise. isChange later compares the resolved host against the stored config and adopts a new
 * value.
 */
package com.ys7.enterprise.http.constant;

import android.text.TextUtils;

import com.ys7.enterprise.http.response.LoginInfo;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.org.MemberOrgInfo;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.tools.SPUtil;

/**
 * HTTP请求的相关配置
 */
public class HttpCache {

    /**
     * Created lazily by getInstance, with no locking.
     */
    private static HttpCache instance;
    /**
     * In-memory copy of the stored login data; it is null until getData loads or creates it.
     */
    private LoginInfo mData;
    /**
     * Null means not resolved yet; bindHost and getHost use that to trigger the first resolution.
     */
    private String host;
    private boolean bindHost;

    public static HttpCache getInstance() {
        if (instance == null) {
            instance = new HttpCache();
        }
        return instance;
    }

    /**
     * Keeps memory and storage in step. A non-null object is stored as its JSON text; null is
     * passed to SPUtil as null.
     */
    private void setData(LoginInfo data) {
        mData = data;
        SPUtil.putString(HttpSPKeys.USER_CACHE_KEY, mData == null ? null : JSONUtil.toJson(mData));
    }

    public boolean bindHost() {
        if (host == null) {// 首次获取Host
            String config = SPUtil.getString(HttpSPKeys.SERVER_CONFIG_KEY, (String) null);
            if (!TextUtils.isEmpty(config) && config.startsWith("http")) {
                host = config;
                return false;
            } else {
                host = UrlConstants.HTTP_HOST;
                return false;
            }
        }
        return bindHost;
    }

    /**
     * A later getData finds no object in memory, reloads from whatever SPUtil returns for the key,
     * and falls back to an empty LoginInfo.
     */
    public void clearAll() {
        setData(null);
    }

    /**
     * Never returns null. It looks first in memory, then at the stored JSON, then makes a new
     * empty LoginInfo. Parse errors are swallowed, so corrupt JSON gives an empty object. That
     * object is not persisted until some setter calls setData.
     */
    public LoginInfo getData() {
        if (mData == null) {
            String cache = SPUtil.getString(HttpSPKeys.USER_CACHE_KEY, (String) null);
            if (!TextUtils.isEmpty(cache)) {
                try {
                    mData = JSONUtil.fromJson(cache, LoginInfo.class);
                } catch (Exception ignored) {
                }
            }
        }
        if (mData == null) {
            mData = new LoginInfo();
        }
        return mData;
    }

    public String getEzAccessToken() {
        LoginInfo data = getData();
        return data.accessToken;
    }

    public String getTrustAccessToken() {
        LoginInfo data = getData();
        return data.trustAccessToken;
    }

    public String getSecretKey() {
        LoginInfo data = getData();
        return data.secretKey;
    }

    public String getEzAppKey() {
        LoginInfo data = getData();
        return data.appKey;
    }

    /**
     * bindHost sets host as a side effect, and its result is kept in the bindHost field.
     */
    public String getHost() {
        if (host == null) {// 首次获取Host
            bindHost = bindHost();
        }
        return host;
    }

    public String getRefreshToken() {
        LoginInfo data = getData();
        return data.refreshToken;
    }


    /**
     * Read straight from storage rather than from the login data; returns "" when unset.
     */
    public String getUserName() {
        return SPUtil.getString("KEY_USER_NAME", "");
    }

    public String getUserPhone() {
        return SPUtil.getString("LoginPresenter.KEY_ACCOUNT", "");
    }

    public String getToken() {
        LoginInfo data = getData();
        return data.token;
    }

    public MemberOrgInfo getMemberOrgInfo() {
        LoginInfo data = getData();
        return data.userOrgInfo;
    }

    /**
     * Same pattern as the other setters: change the object getData returns, then persist it whole.
     * mData is reassigned to itself.
     */
    public void setMemberOrgInfo(MemberOrgInfo memberOrgInfo) {
        getData().userOrgInfo = memberOrgInfo;
        setData(getData());
    }

    /**
     * A constant, the same for every user.
     */
    public String getUserType() {
        return UrlConstants.HEADER_USER_TYPE;
    }
    public void setEzAppKey(String appKey) {
        getData().appKey = appKey;
        setData(getData());
    }
    public String getIotAccessToken() {
        LoginInfo data = getData();
        return data.iotAccessToken;
    }

    public void setSecretKey(String secretKey) {
        getData().secretKey = secretKey;
        setData(getData());
    }

    public void setEzAccessToken(String accessToken) {
        getData().accessToken = accessToken;
        setData(getData());
    }

    public void setTrustAccessToken(String trustAccessToken) {
        getData().trustAccessToken = trustAccessToken;
        setData(getData());
    }

    /**
     * A response without data leaves the cache as it was. Otherwise the whole LoginInfo is
     * replaced, including fields that were set separately, such as appKey.
     */
    public void setUserTokens(LoginResponse loginResponse) {
        if (loginResponse.data != null) {
            setData(loginResponse.data);
        }
    }

    /**
     * Reports a change only once a host has been resolved and the stored config starts with "http"
     * and differs. It also adopts the new host, so an immediate second call returns false.
     */
    public boolean isChange() {
        if (host != null) {
            String newHost = SPUtil.getString(HttpSPKeys.SERVER_CONFIG_KEY, (String) null);
            if (!TextUtils.isEmpty(newHost) && newHost.startsWith("http")) {
                if (!TextUtils.equals(host, newHost)) {
                    // host改变
                    host = newHost;
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {// 首次获取Host
            return false;
        }
    }

    /**
     * Changes host in memory only and does not persist it; isChange may replace it later if the
     * stored config differs.
     */
    public void setHost(String host) {
        this.host = host;
    }
}
