// Stand-in for the mini-program SDK's HttpLoggingInterceptor: logs each request line and response code.
package com.videogo.ysmp.util;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Log.d("YsmpHttp", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
