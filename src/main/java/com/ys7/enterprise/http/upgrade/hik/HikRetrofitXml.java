/*
 * Lazily builds one Retrofit instance for the version host, parsing bodies with Simple XML and
 * returning RxJava 2 types, and hands out service proxies from it. getInstance creates the object
 * on first call, and the constructor builds the client straight away.
 */
package com.ys7.enterprise.http.upgrade.hik;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Retrofit with Xml converter
 */
public class HikRetrofitXml {
    private Retrofit              retrofit;
    private static HikRetrofitXml instance;
    private static String         baseUrl = "https://www.version-host.example";

    private HikRetrofitXml() {
        retrofit = null;
        initRetrofit();
    }

    public static HikRetrofitXml getInstance() {
        if (instance == null) {
            instance = new HikRetrofitXml();
        }
        return instance;
    }

    private void initRetrofit() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs the headers and bodies of every request and response.
        loggingInterceptor.setLevel(level);

        OkHttpClient.Builder client = new OkHttpClient.Builder().addNetworkInterceptor(loggingInterceptor);
        // Read, write and connect each wait at most 2 seconds, so a slow host fails the call with
        // a timeout.
        client.readTimeout(2, TimeUnit.SECONDS);
        client.writeTimeout(2, TimeUnit.SECONDS);
        client.connectTimeout(2, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = client.build();
        // These two factories let service methods declare Observable return types and Simple XML
        // annotated bodies.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 创建service
     */
    public <T> T createService(Class<T> clz) {
        return retrofit.create(clz);
    }
}
