/*
 * Builds and holds one Retrofit for the gateway's LAN host. It uses Gson conversion, RxJava2 call
 * adapters, a 10-second call timeout and the shared body-logging interceptor. Service proxies come
 * from it through create.
 */
package com.ys7.enterprise.http.factory;

import com.google.gson.GsonBuilder;
import com.ys7.enterprise.http.constant.HttpSPKeys;
import com.ys7.enterprise.http.constant.UrlConstants;
import com.ys7.enterprise.tools.SPUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the gateway's LAN host: the setting HttpSPKeys.IRACC_HOST_KEY, else UrlConstants.HOST_IRACC.
 * The base URL is set once, at construction.
 */
public class IRACCFactory {

    /**
     * Created lazily by getInstance, with no locking.
     */
    private static IRACCFactory instance;
    private GsonConverterFactory gsonConverter;
    private Retrofit retrofit = null;

    public static IRACCFactory getInstance() {
        if (instance == null) {
            instance = new IRACCFactory();
        }
        return instance;
    }

    private IRACCFactory() {
        gsonConverter = GsonConverterFactory.create(new GsonBuilder().create());
        initRetrofit();
    }

    private void initRetrofit() {
        //OkHttp
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A call timeout bounds the whole call, including connecting, writing and reading, to 10
        // seconds.
        builder.callTimeout(10, TimeUnit.SECONDS);
        HttpLoggingInterceptor loggingInterceptor = LoggerInterceptor.createLoggingInterceptor();
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient okClient = builder.build();
        // Retrofit Retrofit.create()本身也是比较慢的，可以单例Retrofit进行复用
        retrofit = new Retrofit.Builder()
                .baseUrl(SPUtil.getString(HttpSPKeys.IRACC_HOST_KEY, UrlConstants.HOST_IRACC))
                .client(okClient)
                .addConverterFactory(gsonConverter)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call returns a new proxy for the given interface, built from the single Retrofit.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }
}
