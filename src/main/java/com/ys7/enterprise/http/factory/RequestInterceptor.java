/*
 * Adds auth and client headers to each call, sends it, and on HTTP 401 refreshes the token through
 * UserApi.refreshTokenSync and sends the request once more. Tokens are read from and written to
 * HttpCache, and session and user ids found in Set-Cookie headers are stored through MMKVUtil. A
 * class-wide lock lets one thread refresh at a time; a thread that gets the lock within
 * REFRESH_INTERVAL_MS of a successful refresh reuses the new token instead. When no refresh is
 * possible, a TokenOutOfDateEvent is posted on the default EventBus.
 */
package com.ys7.enterprise.http.factory;

import android.text.TextUtils;
import android.util.Log;

import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.event.TokenOutOfDateEvent;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.tools.MMKVUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RequestInterceptor implements Interceptor {

    // token刷新间隔时间(ms)
    private static final long REFRESH_INTERVAL_MS = 10000;

    private String logTag = "RequestInterceptor";

    /**
     * Sent as the "from" header, and only when CustomUtil.debugEnabled is set.
     */
    private String fromName = "saas";

    // 上次token刷新时间，单位:ms
    private volatile long lastRefreshTime = 0;

    public RequestInterceptor() {
    }
    public RequestInterceptor(String fromName) {
        this.fromName = fromName;
    }

    /**
     * Values are read from HttpCache on every call, so calling this again after a refresh picks up
     * the new token; header() replaces any earlier value of the same name. Authorization is
     * skipped when the token is empty, while userType and Content-Type are always set.
     */
    private Request addHeaders(Request request) {
        Request.Builder builder = request.newBuilder();
        if (CustomUtil.debugEnabled) {
            builder.header("from", fromName);
        }
        if (!TextUtils.isEmpty(HttpCache.getInstance().getToken())) {
            builder.header("Authorization", "Bearer " + HttpCache.getInstance().getToken());
        }
        builder.header("userType", HttpCache.getInstance().getUserType());
        builder.header("Content-Type", "application/json;charset=UTF-8");
        return builder.build();
    }

    /**
     * Shared by the refresh-failure and refresh-exception paths: cancels this call, clears
     * HttpCache and posts the server message, or null when there is no response.
     */
    private void onRefreshTokenFailed(Chain chain, LoginResponse loginResponse) {
        // token刷新失败，清除缓存并通知token过期，取消后续请求
        Log.e(logTag, chain.call().request().url().toString() + "刷新token失败");
        chain.call().cancel();
        // Zeroing the timestamp keeps a later 401 from being taken as following a recent
        // successful refresh.
        lastRefreshTime = 0;
        HttpCache.getInstance().clearAll();
        EventBus.getDefault().post(new TokenOutOfDateEvent(loginResponse == null ? null : loginResponse.msg));
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        request = addHeaders(request);

        Response response = chain.proceed(request);

        // The listener gets the first response's code, so a 401 is reported even when the resend
        // below succeeds.
        if (RespHelper.getRespListener() != null) {
            RespHelper.getRespListener().onResp(response.code(), request.url().toString());
        }

        if (response.code() != 401) {
            // 解析Response Header中的cookies并保存
            List<String> cookies = response.headers().values("Set-Cookie");
            for (String session : cookies) {
                if (session.contains("AS_SessionID")) {
                    String[] arrays = session.split(";");
                    for (String s : arrays) {
                        if (s.contains("AS_SessionID")) {
                            // Takes everything after the first '=', so a part "AS_SessionID=ab=cd"
                            // stores "ab=cd".
                            String sessionKey = s.substring(s.indexOf("=") + 1);
                            MMKVUtil.setSessionId(sessionKey);
                        }
                    }
                }
                if (session.contains("AS_UserID")) {
                    String[] arrays = session.split(";");
                    for (String s : arrays) {
                        if (s.contains("AS_UserID")) {
                            // Unlike the session id, this keeps only the text between the first
                            // and second '=', so "AS_UserID=42" gives "42".
                            String userId = s.split("=")[1];
                            MMKVUtil.setUserId(userId);
                        }
                    }
                }
            }
            return response;
        }

        // With no refresh token nothing is resent; the event is posted and the 401 still goes
        // through cookie parsing and is returned.
        if (TextUtils.isEmpty(HttpCache.getInstance().getRefreshToken())) {
            Log.e(logTag, chain.call().request().url().toString() + "refreshToken为空");
            // 通知token过期
            EventBus.getDefault().post(new TokenOutOfDateEvent());
        } else {
            // The lock is on the class, so concurrent 401s from any instance are handled one after
            // another.
            synchronized (RequestInterceptor.class) {
                // Checked again under the lock because another thread's failed refresh may have
                // cleared HttpCache while this one waited; the 401 is then returned without cookie
                // parsing.
                if (TextUtils.isEmpty(HttpCache.getInstance().getRefreshToken())) {
                    // 刷新token已被清空，直接取消后续请求
                    chain.call().cancel();
                    Log.e(logTag, chain.call().request().url().toString() + "刷新token失败或异常，取消后续请求");
                    return response;
                } else if (System.currentTimeMillis() - lastRefreshTime < REFRESH_INTERVAL_MS) {
                    // 判断上次token刷新时间，如果上次刷新token和本次刷新token相隔时间如果小于REFRESH_INTERVAL_MS，则认为刚刚才进行了token刷新，直接拿新的token请求原始的接口
                    Log.e(logTag, chain.call().request().url().toString() + "刷新token成功,后续接口重新请求");
                    // Example: a refresh succeeded at time t and this thread got the lock at
                    // t+3000 ms; 3000 < 10000, so the request is resent with the token already
                    // stored, while at t+12000 a new refresh would run.
                    request = addHeaders(request);
                    // Closing the 401 releases its body and connection before proceeding again;
                    // the second proceed reaches only the later interceptors, so it never loops
                    // back here.
                    response.close();
                    response = chain.proceed(request);
                } else {
                    // 首先用refreshToken进行刷新token的同步请求，刷新失败直接call.cancel取消后续请求
                    Log.e(logTag, chain.call().request().url().toString() + "开始刷新token");
                    boolean refreshed = false;
                    try {
                        // Runs on this thread while holding the lock, so other 401s wait for its
                        // outcome; any exception from it or the log line below counts as a failed
                        // refresh.
                        LoginResponse loginResponse = UserApi.refreshTokenSync(HttpCache.getInstance().getRefreshToken());
                        Log.e(logTag, chain.call().request().url().toString() + "刷新token返回结果:" + loginResponse.toString());
                        if (loginResponse != null && loginResponse.succeed()) {
                            // token刷新成功，记录刷新时间
                            lastRefreshTime = System.currentTimeMillis();
                            HttpCache.getInstance().setUserTokens(loginResponse);
                            // 刷新token成功，重新请求原始的接口获得真正的response
                            Log.e(logTag, chain.call().request().url().toString() + "刷新token成功");
                            refreshed = true;
                        } else {
                            onRefreshTokenFailed(chain, loginResponse);
                        }
                    } catch (Exception exception) {
                        onRefreshTokenFailed(chain, null);
                    }
                    // After a failed refresh the original 401 is kept and returned.
                    if (refreshed) {
                        request = addHeaders(request);
                        response.close();
                        response = chain.proceed(request);
                    }
                }
            }
        }


        // 解析Response Header中的cookies并保存
        List<String> cookies = response.headers().values("Set-Cookie");
        // Reached only from the 401 paths; stores cookies from whichever response is returned, the
        // resent one when a resend happened.
        for (String session : cookies) {
            if (session.contains("AS_SessionID")) {
                String[] arrays = session.split(";");
                for (String s : arrays) {
                    if (s.contains("AS_SessionID")) {
                        String sessionKey = s.substring(s.indexOf("=") + 1);
                        MMKVUtil.setSessionId(sessionKey);
                    }
                }
            }
            if (session.contains("AS_UserID")) {
                String[] arrays = session.split(";");
                for (String s : arrays) {
                    if (s.contains("AS_UserID")) {
                        String userId = s.split("=")[1];
                        MMKVUtil.setUserId(userId);
                    }
                }
            }
        }


        return response;
    }
}
