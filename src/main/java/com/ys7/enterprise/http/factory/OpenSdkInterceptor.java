/*
 * Adds the open-platform access token to every request. When the JSON reply carries code "10002",
 * it refreshes that token and retries the call once. The body is read from a buffer copy, so the
 * caller can still consume the response. The first failing call does the refresh: it fetches
 * either a trust token or an access token with its app key and secret key, saves them in HttpCache
 * and posts events. Other calls that fail meanwhile wait on a latch until it finishes, then retry
 * with the newly cached token. The coordination state belongs to each instance but is guarded by a
 * class-wide lock.
 */
package com.ys7.enterprise.http.factory;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.orhanobut.logger.Logger;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.constant.UrlConstants;
import com.ys7.enterprise.http.event.EzTokenRefreshedEvent;
import com.ys7.enterprise.http.event.TokenOutOfDateEvent;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.EzAccessTokenResponse;
import com.ys7.enterprise.http.response.app.TrustTokenBean;
import com.ys7.enterprise.tools.JSONUtil;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 开放平台 token
 */
public class OpenSdkInterceptor implements Interceptor {
    /**
     * Longest time a waiting call blocks before it retries anyway.
     */
    private static final int TIMEOUT_SECONDS = 30;
    /**
     * 0 means no refresh is pending. The refreshing request resets it when done, as does a waiter.
     */
    private volatile int refreshCount = 0;
    /**
     * Latches of calls waiting for the running refresh, keyed by the chain's hashCode. The
     * refresher counts them all down and clears the map.
     */
    private LongSparseArray<CountDownLatch> waitingLatches = new LongSparseArray<>();
    /**
     * Selects the trust token both for attaching and for refreshing.
     */
    private boolean isTrustToken = false;

    public OpenSdkInterceptor(boolean isTrustToken) {
        this.isTrustToken = isTrustToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read from HttpCache at call time, so a refresh by another call is picked
        // up.
        Request result = addAccessToken(chain.request());
        Response response = chain.proceed(result);
        IOException retryError = null;
        // Any exception while reading or parsing is printed, and the original response is
        // returned; only retryError reaches the caller.
        try {
            String rawJson;
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Buffer the entire body.
            source.request(Long.MAX_VALUE);
            // 这里拷贝了一份，实际对response并无影响
            Buffer buffer = source.buffer();
            // UTF-8 is the default, and a charset declared in Content-Type overrides it. If the
            // declared charset is unsupported, the exception is printed and UTF-8 stays.
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(StandardCharsets.UTF_8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            rawJson = buffer.clone().readString(charset);
            buffer.close();

            // Only bodies containing "{" are parsed; an empty or plain-text body is logged and
            // returned unchanged.
            if (!TextUtils.isEmpty(rawJson) && rawJson.contains("{")) {
                try {
                    BaseResponse baseResponse = JSONUtil.fromJson(rawJson, BaseResponse.class);
                    // The code is compared as a string, so only an exact "10002" starts a refresh;
                    // a null code does not match.
                    boolean isAuthorizationFailed = TextUtils.equals("10002", baseResponse.code);// 鉴权失败

                    if (isAuthorizationFailed) {
                        CountDownLatch latch = null;
                        // The choice is made atomically. The first failure raises refreshCount
                        // from 0 to 1 and becomes the refresher. A failure while it is non-zero
                        // registers its latch before leaving the lock, so the refresher's release
                        // loop cannot miss it.
                        synchronized (OpenSdkInterceptor.class) {
                            if (refreshCount == 0) {
                                refreshCount++;
                            } else {
                                latch = new CountDownLatch(1);
                                waitingLatches.put(chain.hashCode(), latch);
                            }
                        }
                        // 没有获取或是已刷新过，则获取或刷新Token
                        if (latch == null) {

                            // The refresh runs on this call's thread, so this call is held until
                            // the token request returns.
                            try {
                                /**
                                 * 请求App ：获取开放平台AccessToken
                                 */
                                if (isTrustToken) {
                                    // 设备可信令牌
                                    BaseResponse tokenResponse = DeviceApi.getTrustToken();
                                    if (tokenResponse != null && tokenResponse.succeed()) {
                                        // If data is not a TrustTokenBean, the cast throws; the
                                        // catch below treats that as a failed refresh.
                                        HttpCache.getInstance().setTrustAccessToken(((TrustTokenBean) tokenResponse.data).accessToken);
                                        EventBus.getDefault().post(new EzTokenRefreshedEvent());
                                    } else {
                                        // Whether this event asks for a notice depends on the
                                        // ten-second throttle in TokenOutOfDateEvent.
                                        EventBus.getDefault().post(new TokenOutOfDateEvent());
                                    }
                                } else {
                                    BaseResponse<EzAccessTokenResponse.Data> tokenResponse = UserApi.getEZAccessToken();
                                    if (tokenResponse != null && tokenResponse.succeed()) {
                                        // Each of these three setters persists the whole
                                        // LoginInfo, so storage is written three times.
                                        HttpCache.getInstance().setEzAccessToken(tokenResponse.data.ezOpenAccessToken);
                                        HttpCache.getInstance().setEzAppKey(tokenResponse.data.appKey);
                                        HttpCache.getInstance().setSecretKey(tokenResponse.data.secretKey);
                                        EventBus.getDefault().post(new EzTokenRefreshedEvent());
                                    } else {
                                        EventBus.getDefault().post(new TokenOutOfDateEvent());
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception during the refresh counts as a failed refresh;
                                // waiters are still released below.
                                EventBus.getDefault().post(new TokenOutOfDateEvent());
                            }
                            // 原来有阻塞的就唤醒
                            synchronized (OpenSdkInterceptor.class) {
                                // Releasing the waiters and resetting refreshCount under one lock
                                // means a failure after this point starts a fresh refresh instead
                                // of waiting on one that has ended.
                                for (int i = 0; i < waitingLatches.size(); i++) {
                                    waitingLatches.valueAt(i).countDown();
                                }
                                waitingLatches.clear();
                                refreshCount = 0;
                            }
                            // 刷新后重发请求
                            try {
                                // Retries once from the original request with whatever token is
                                // cached now. On IOException the error is passed to the caller.
                                response.close();
                                // If the retry also returns 10002, that response is returned as it
                                // is; this call does not refresh a second time.
                                response = chain.proceed(addAccessToken(chain.request()));
                            } catch (IOException e) {
                                retryError = e;
                            }
                        } else {
                            // Waits up to TIMEOUT_SECONDS, then removes its latch and resets
                            // refreshCount so a later failure can refresh again. Then it retries.
                            // If interrupted, an InterruptedIOException is passed to the caller.
                            try {
                                // The boolean result of await is ignored, so a timeout leads to
                                // the same retry as a release.
                                latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                                synchronized (OpenSdkInterceptor.class) {
                                    waitingLatches.remove(chain.hashCode());
                                    refreshCount = 0;
                                }
                                response.close();
                                response = chain.proceed(addAccessToken(chain.request()));
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag so code further up can still see
                                // that the thread was interrupted.
                                Thread.currentThread().interrupt();
                                response.close();
                                retryError = new InterruptedIOException();
                            } catch (IOException e) {
                                retryError = e;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.d("Exception:" + rawJson);
                }
            } else {
                Logger.d("Response not json:" + rawJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (retryError != null) {
            throw retryError;
        }
        return response;
    }

    /**
     * 添加AccessToken
     */
    private Request addAccessToken(Request request) {
        // setEncodedQueryParameter replaces any accessToken already in the URL, so a retry carries
        // one token rather than two.
        HttpUrl.Builder builder = request.url().newBuilder();
        // Set accessToken
        builder.setEncodedQueryParameter(UrlConstants.OPEN_SDK_ACCESS_TOKEN, isTrustToken ? HttpCache.getInstance().getTrustAccessToken() : HttpCache.getInstance().getEzAccessToken());
        // The header is added to each outgoing request on top of the headers it already has.
        return request.newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .url(builder.build()).build();
    }
}
