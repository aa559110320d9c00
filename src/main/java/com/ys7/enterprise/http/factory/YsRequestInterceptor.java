/*
 * Puts a common set of client headers on each request passing through it. The fixed part comes
 * from the package version, OS release, HardwareUtil feature code and PrivacyMethod.model, and
 * getHeaders adds the session id from MMKVUtil each time. getHeaders is public, so other callers
 * can send the same set.
 */
package com.ys7.enterprise.http.factory;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ys7.enterprise.privacy.PrivacyMethod;
import com.ys7.enterprise.tools.HardwareUtil;
import com.ys7.enterprise.tools.LibToolsSDK;
import com.ys7.enterprise.tools.MMKVUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class YsRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = addHeaders(request);
        return chain.proceed(request);
    }

    private Request addHeaders(Request request) {
        Request.Builder builder = request.newBuilder();
        // headers() replaces the request's whole header set, so headers the caller or a service
        // annotation set are dropped and only getHeaders' entries are sent.
        builder.headers(Headers.of(getHeaders()));
        return builder.build();
    }

    /**
     * volatile so a thread that sees it non-null also sees the filled map.
     */
    private static volatile Map<String, String> headers = null;

    /**
     * The fixed values are built once under double-checked locking. sessionId is put again on
     * every call, so it follows the latest cookie stored by RequestInterceptor. Callers get a
     * copy of the shared map.
     */
    public static Map<String, String> getHeaders() {
        if(headers == null){
            synchronized (YsRequestInterceptor.class){
                if (headers == null){
                    // Filled in a local map and published only when complete, so no thread reads a
                    // half-built map.
                    Map<String, String> fixed = new HashMap<>();
                    String clientType = "70";
                    String clientVersion =  getVersionName(LibToolsSDK.getInstance().getContext());
                    fixed.put("clientType", clientType);
                    fixed.put("clientVersion", clientVersion);
                    fixed.put("osVersion", Build.VERSION.RELEASE);
                    fixed.put("featureCode", HardwareUtil.getFeatureCode());
                    fixed.put("clientNo", "web_site");
                    fixed.put("appId", "YOUR_APP_ID");
                    fixed.put("netType", "WIFI");
                    fixed.put("clientName", PrivacyMethod.model());
                    headers = fixed;
                }
            }
        }

        // Copying keeps the per-call sessionId out of the shared map and lets callers change their
        // copy.
        Map<String, String> result = new HashMap<>(headers);
        result.put("sessionId", MMKVUtil.getSessionId());
        return result;
    }

    /**
     * 获取客户端版本
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = PrivacyMethod.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package gives an empty clientVersion instead of an exception, and that
            // value stays cached.
            return "";
        }
        return packageInfo.versionName;
    }
}
