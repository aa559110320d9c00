/*
 * Builds Retrofit clients for the open platform. Two cached instances exist, chosen by
 * getInstance's type: type 1 attaches the trust access token through OpenSdkInterceptor, and any
 * other value attaches the ordinary access token. Each instance picks its base URL once from
 * HttpCache's host. createOpenApi lazily builds a second, XML-parsing Retrofit without token
 * handling.
 */
package com.ys7.enterprise.http.factory;

import com.google.gson.GsonBuilder;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.constant.UrlConstants;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class OpenSdkFactory {

    /**
     * Both instances are created lazily, with no locking.
     */
    private static OpenSdkFactory ezInstance;
    private static OpenSdkFactory defaultInstance;
    private final GsonConverterFactory gsonConverter;
    private Retrofit retrofit = null;
    private Retrofit openRetrofit = null;

    /**
     * @param type 约定： 1 可信令牌 ， 0 默认
     */
    public static OpenSdkFactory getInstance(int type) {

        // Any type other than 1, for example 0, 2 or -1, returns the default instance.
        if (type == 1) {
            if (ezInstance == null) {
                ezInstance = new OpenSdkFactory(true);
            }
            return ezInstance;
        } else {
            if (defaultInstance == null) {
                defaultInstance = new OpenSdkFactory(false);
            }
            return defaultInstance;
        }
    }

    public static OpenSdkFactory getDefaultInstance() {
        return getInstance(0);
    }

    private OpenSdkFactory(boolean isEzToken) {
        gsonConverter = GsonConverterFactory.create(new GsonBuilder().create());
        initRetrofit(isEzToken);
    }

    /**
     * The read timeout is 1,200,000 ms (20 minutes) and the connect timeout is 600,000 ms (10
     * minutes). Interceptors run in the order added. The debug RequestInterceptor wraps the others
     * and OpenSdkInterceptor comes before logging, so the logger sees the request with the token
     * already attached.
     */
    private void initRetrofit(boolean isEzToken) {
        //OkHttp
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String host = (HttpCache.getInstance().getHost().startsWith("https://test11es.vendor.example")
                || HttpCache.getInstance().getHost().startsWith("https://test12es.vendor.example")
                || HttpCache.getInstance().getHost().startsWith("https://test11es.vendor-test.example")
                || HttpCache.getInstance().getHost().startsWith("https://test12es.vendor-test.example")) ? UrlConstants.OPEN_SDK_HTTP_HOST_TEST12 : UrlConstants.OPEN_SDK_HTTP_HOST;
        // In debug builds the app host replaces the open host entirely, and requests also pass
        // through a RequestInterceptor.
        if (CustomUtil.debugEnabled) {
            host = HttpCache.getInstance().getHost();
            builder.addInterceptor(new RequestInterceptor("EZOpenSDK"));
        }
        // 读写超时时间
        retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .client(builder.readTimeout(1200000, TimeUnit.MILLISECONDS)
                        .connectTimeout(600000, TimeUnit.MILLISECONDS)
                        .addInterceptor(new OpenSdkInterceptor(isEzToken))
                        .addInterceptor(HttpLoggingInterceptor.getInstance())
                        .build())
                .addConverterFactory(gsonConverter)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Proxies made here go through OpenSdkInterceptor, so they get the token and the
     * refresh-and-retry handling.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 创建开放平台OpenApi
     */
    public <T> T createOpenApi(final Class<T> service) {
        // Built on first use. It targets the production open-platform host (the app host in debug builds, as
        // above) and parses XML.
        // It has no OpenSdkInterceptor, so no access token is added.
        if (openRetrofit == null) {
            synchronized (this) {
                // 超时时间为20分钟
                openRetrofit = new Retrofit.Builder()
                        .baseUrl(CustomUtil.debugEnabled ? HttpCache.getInstance().getHost() : UrlConstants.OPEN_SDK_HTTP_HOST)
                        .client(new OkHttpClient.Builder()
                                .readTimeout(1200000, TimeUnit.MILLISECONDS)
                                .connectTimeout(600000, TimeUnit.MILLISECONDS)
                                .addInterceptor(HttpLoggingInterceptor.getInstance())
                                .build())
                        .addConverterFactory(SimpleXmlConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
        }
        // Each call creates a new proxy from the shared XML Retrofit.
        return openRetrofit.create(service);
    }
}
