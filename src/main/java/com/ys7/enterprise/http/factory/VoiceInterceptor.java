package com.ys7.enterprise.http.factory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The voice file goes by PUT to a signed url: the request carries the body's own content type and
 * nothing of the app's headers.
 */
public class VoiceInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (request.body() != null && request.body().contentType() != null) {
            builder.header("Content-Type", request.body().contentType().toString());
        }
        return chain.proceed(builder.build());
    }
}
