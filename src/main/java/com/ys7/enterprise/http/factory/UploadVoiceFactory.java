/*
 * Holds one lazily created Retrofit for voice uploads, whose OkHttpClient runs VoiceInterceptor
 * and whose base URL is fixed.
 */
package com.ys7.enterprise.http.factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 上传语音文件客户端类
 */
public class UploadVoiceFactory {

    private static UploadVoiceFactory instance;

    private Retrofit retrofit;

    private OkHttpClient client;

    private UploadVoiceFactory() {
        // The client must exist before initRetrofit runs, since the builder takes it.
        client = new OkHttpClient.Builder().addInterceptor(new VoiceInterceptor()).build();
        retrofit = null;
        initRetrofit();
    }

    public static UploadVoiceFactory getInstance() {
        if (null == instance) {
            instance = new UploadVoiceFactory();
        }

        return instance;
    }

    /**
     * No converter factory is added, so services can only use body types Retrofit handles
     * natively, such as RequestBody and ResponseBody.
     */
    private void initRetrofit() {
        // 创建retrofit客户端
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                                                       .baseUrl("http://voices.vendor" +
                                                                        ".example/voice/")
                                                       .client(client)
                                                       .addCallAdapterFactory(
                                                               RxJava2CallAdapterFactory.create());

        retrofit = retrofitBuilder.build();
    }

    /**
     * Every call returns a new service proxy over the same shared client.
     */
    public <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
