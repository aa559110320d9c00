/*
 * Builds the OkHttpClient that React Native networking gets from OkHttpClientProvider and adds a
 * file cache for GET requests whose URL ends with "#EIBCache". Interceptors are added in order:
 * logging in debug builds, then the configured interceptors, then the cache interceptor last.
 * Because of that order, the earlier interceptors also see responses served from the cache.
 */
package com.videogo.ysmp.core;

import com.facebook.react.modules.network.OkHttpClientProvider;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.config.CacheFileUtil;
import com.videogo.ysmp.util.HttpLoggingInterceptor;

import java.io.File;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class YsmpHttpRequestController {

    private static Interceptor netWorkControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Anything that is not a GET, or whose URL lacks the "#EIBCache" suffix, passes
            // through untouched.
            if(!request.method().endsWith("GET") || !request.url().toString().endsWith("#EIBCache")){
                return chain.proceed(request);
            } else {

                // Cache.key hashes the full URL, fragment included, so each distinct URL maps to
                // one file in the app cache directory.
                String cacheKey = okhttp3.Cache.key(request.url());

                File file = new File(YsmpConfig.getInstance().getApplication().getCacheDir(), cacheKey);
                if(file.exists()) {
                    ResponseBody responseBody = ResponseBody.create(MediaType.get("*/*"), CacheFileUtil.getBytes(file));

                    return new Response.Builder()
                            .request(request)
                            .message("From cache")
                            .code(200)
                            .protocol(Protocol.HTTP_1_0)
                            .body(responseBody)
                            .build();
                }

                Response response = chain.proceed(request);

                BufferedSource source = response.body().source();
                // The whole body is buffered in memory, and the buffer is cloned so the returned
                // response can still be read in full.
                source.request(Long.MAX_VALUE);
                // Only 200 responses are written to disk; other codes are returned uncached and
                // fetched again next time.
                if(response.code() == 200) {
                    Buffer buffer = source.getBuffer().clone();
                    CacheFileUtil.saveToFile(buffer.inputStream(), file);
                    buffer.close();
                }
                return response;
            }
        }
    };

    public static void setup(){
        OkHttpClient.Builder okHttpBuilder = OkHttpClientProvider.createClientBuilder();
        if(YsmpConfig.getInstance().isDebug()) {
            okHttpBuilder.addInterceptor(new HttpLoggingInterceptor());
        }

        if(YsmpConfig.getInstance().getNetworkInterceptors() != null) {
            Interceptor[] interceptors = YsmpConfig.getInstance().getNetworkInterceptors();
            for (Interceptor interceptor : interceptors) {
                okHttpBuilder.addInterceptor(interceptor);
            }
        }
        okHttpBuilder.addInterceptor(netWorkControlInterceptor);
        OkHttpClient okHttpClient = okHttpBuilder.build();
        // The built client is passed to ClientFactory and installed as the provider's factory.
        OkHttpClientProvider.setOkHttpClientFactory(new ClientFactory(okHttpClient));
    }
}
