/*
 * Lazily creates the single Retrofit whose services get YsRequestInterceptor's headers, logging,
 * short timeouts, Gson bodies and RxJava 2 adapters.
 */
package com.ys7.enterprise.http.factory;

import com.ys7.enterprise.http.constant.HttpSPKeys;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client for the version host (the setting HttpSPKeys.VERSION_HOST_KEY, else BASE_URL), headed by
 * YsRequestInterceptor. It is created once and never rebuilt.
 */
public class YsRetrofit {
    private static YsRetrofit          instance;
    private        Retrofit retrofit;

    private static String BASE_URL = "https://api.vendor.example";

    private YsRetrofit() {
        retrofit = null;
        initRetrofit();
    }

    public static YsRetrofit getInstance() {
        if (null == instance) {
            instance = new YsRetrofit();
        }

        return instance;
    }

    /**
     * The stored host is read only here, so changing the setting after the first getInstance does
     * not affect this client.
     */
    private void initRetrofit() {
        // YsRequestInterceptor runs before logging, so the log shows the replaced header set;
        // connect, read and write each give up after 2 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new YsRequestInterceptor())
                .addInterceptor(HttpLoggingInterceptor.getInstance())
                .readTimeout(2, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS)
                .connectTimeout(2, TimeUnit.SECONDS)
                .build();
        // 创建retrofit客户端
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(SPUtil.getString(HttpSPKeys.VERSION_HOST_KEY, BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create());

        retrofit = retrofitBuilder.build();
    }

    /**
     * All services share this one client and its interceptors.
     */
    public <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
