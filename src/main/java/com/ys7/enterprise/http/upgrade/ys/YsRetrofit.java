/*
 * Lazily builds one shared Retrofit client for the version-check service, with Gson parsing and
 * RxJava2 Observables as return types. The base URL is read from saved preferences when the
 * instance is built, and the built-in default is used when none is saved. A later change to that
 * preference has no effect on an instance that already exists.
 */
package com.ys7.enterprise.http.upgrade.ys;

import com.ys7.enterprise.http.constant.HttpSPKeys;
import com.ys7.enterprise.http.factory.LoggerInterceptor;
import com.ys7.enterprise.tools.SPUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class YsRetrofit {

    private static YsRetrofit instance;
    private static String baseUrl = "https://api.cloudvendor.example"; //后台
    private Retrofit retrofit = null;

    private YsRetrofit() {
        buildRetrofit();
    }

    public static YsRetrofit getInstance() {
        if (instance == null) {
            instance = new YsRetrofit();
        }
        return instance;
    }

    private void buildRetrofit() {
        // All three timeouts are two seconds, so an unreachable or slow version server makes the
        // call fail after at most about two seconds per phase.
        retrofit = new Retrofit.Builder()
                .baseUrl(SPUtil.getString(HttpSPKeys.VERSION_HOST_KEY, baseUrl))
                .client(new OkHttpClient.Builder()
                        .addNetworkInterceptor(LoggerInterceptor.createLoggingInterceptor())
                        .readTimeout(2, TimeUnit.SECONDS)
                        .writeTimeout(2, TimeUnit.SECONDS)
                        .connectTimeout(2, TimeUnit.SECONDS)
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
