package com.ys7.sdk.devops.log.http.okhttp;

import android.util.Log;

import com.google.gson.Gson;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.log.http.core.HttpUtil;
import com.ys7.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkSetting;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Records every request and response as an HTTP log (shown by the HTTP log plugin) while the
 * devops net log is on, and applies the weak network simulation.
 */
public class HttpLoggingInterceptor implements Interceptor {

    private static final long MAX_BODY = 512 * 1024;
    private static final HttpLoggingInterceptor INSTANCE = new HttpLoggingInterceptor();
    private static final Gson GSON = new Gson();

    public static HttpLoggingInterceptor getInstance() {
        return INSTANCE;
    }

    public static HttpLoggingInterceptor create() {
        return new HttpLoggingInterceptor();
    }

    private static boolean isActive() {
        return DevOps.getContext() != null && DevOps.getConfig().isEnabled();
    }

    private static boolean isNetLogEnabled() {
        return DevOps.getContext() != null && DevOps.getConfig().isNetLogEnabled() && DevOps.isLogEnabled();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (isActive()) {
            WeakNetworkSetting.apply();
        }
        if (!isNetLogEnabled()) {
            return chain.proceed(request);
        }
        XHttpInfo info = new XHttpInfo();
        info.method = request.method();
        info.url = request.url().toString();
        info.requestTime = System.currentTimeMillis();
        info.requestHeaders.putAll(HttpUtil.headersToMap(request.headers()));
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            MediaType contentType = requestBody.contentType();
            info.requestContentType = contentType == null ? null : contentType.toString();
            if (HttpUtil.isMultipart(info.requestContentType) || HttpUtil.isImage(info.requestContentType)
                    || HttpUtil.isVideo(info.requestContentType) || requestBody.isOneShot() || requestBody.isDuplex()) {
                info.requestBody = "(" + info.requestContentType + ", " + requestBody.contentLength() + " bytes)";
            } else {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                info.requestBody = HttpUtil.isPrintable(buffer)
                        ? buffer.readString(StandardCharsets.UTF_8) : "(binary " + buffer.size() + " bytes)";
            }
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            info.tookMs = (System.nanoTime() - start) / 1000000;
            info.error = e.toString();
            save(info, Log.ERROR);
            throw e;
        }
        info.tookMs = (System.nanoTime() - start) / 1000000;
        info.protocol = response.protocol().toString();
        info.responseCode = response.code();
        info.responseMessage = response.message();
        info.responseHeaders.putAll(HttpUtil.headersToMap(response.headers()));
        ResponseBody body = response.body();
        if (body != null) {
            MediaType contentType = body.contentType();
            info.responseContentType = contentType == null ? null : contentType.toString();
            if (HttpUtil.isImage(info.responseContentType) || HttpUtil.isVideo(info.responseContentType)
                    || HttpUtil.isCompressed(response.headers())) {
                info.responseBody = "(" + info.responseContentType + ", " + body.contentLength() + " bytes)";
            } else {
                ResponseBody peek = response.peekBody(MAX_BODY);
                Buffer buffer = new Buffer();
                buffer.write(peek.bytes());
                info.responseBody = HttpUtil.isPrintable(buffer)
                        ? buffer.readString(StandardCharsets.UTF_8) : "(binary " + buffer.size() + " bytes)";
            }
        }
        save(info, response.isSuccessful() ? Log.INFO : Log.WARN);
        return response;
    }

    private static void save(XHttpInfo info, int level) {
        String tag = info.method + " " + info.url;
        YLog.record(YLog.TYPE_HTTP, level, tag, GSON.toJson(info));
    }
}
