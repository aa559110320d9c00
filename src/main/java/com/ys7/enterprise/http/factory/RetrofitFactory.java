/*
 * Builds Retrofit clients for the host held in HttpCache, with Gson bodies and RxJava 2 call
 * adapters. getInstance keeps one client and builds a new one whenever HttpCache reports a change,
 * which re-reads the host and creates a fresh RequestInterceptor. createRetrofit builds an
 * uncached client with a caller-chosen timeout.
 */
package com.ys7.enterprise.http.factory;

import com.google.gson.GsonBuilder;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    private static RetrofitFactory instance;

    private Retrofit retrofit;

    private GsonConverterFactory gsonConverterFactory;

    private RetrofitFactory() {
        gsonConverterFactory = GsonConverterFactory.create(new GsonBuilder().create());
        retrofit = null;
        initRetrofit();
    }

    public static RetrofitFactory getInstance() {
        // A rebuild replaces the Retrofit and its OkHttpClient; services created earlier keep
        // using the old ones.
        if (null == instance || HttpCache.getInstance().isChange()) {
            instance = new RetrofitFactory();
        }

        return instance;
    }

    private void initRetrofit() {
        // RequestInterceptor is added before the logging interceptor, so the log shows the added
        // headers, and the 10 s call timeout spans the whole call, token refresh and resend
        // included.
        OkHttpClient.Builder okhttpClientBuilder = new OkHttpClient.Builder()
                .callTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(HttpLoggingInterceptor.getInstance());

        // okhttp client
        OkHttpClient okHttpClient = okhttpClientBuilder.build();

        // 创建retrofit客户端
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                                                       .baseUrl(HttpCache.getInstance().getHost())
                                                       .client(okHttpClient)
                                                       .addConverterFactory(gsonConverterFactory)
                                                       .addCallAdapterFactory(
                                                               RxJava2CallAdapterFactory.create());

        retrofit = retrofitBuilder.build();
    }

    public <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }


    /**
     * The timeout is in milliseconds and applies to connect and read separately; this client has
     * no call timeout and no logging, and every call builds a new OkHttpClient.
     */
    public static Retrofit createRetrofit(long timeout) {
        Retrofit.Builder retrofitBuilder =
                new Retrofit.Builder()
                            .baseUrl(HttpCache.getInstance().getHost())
                            .client(new OkHttpClient.Builder()
                                                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                                                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                                                    .addInterceptor(new RequestInterceptor())
                                                    .build())
                            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return retrofitBuilder.build();
    }
}
