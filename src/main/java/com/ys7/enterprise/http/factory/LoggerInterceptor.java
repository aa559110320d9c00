/*
 * Supplies an OkHttp logging interceptor at BODY level, gated by the app's log switch. Lines
 * starting with "{" are pretty-printed as JSON; other lines go to Logcat at error level under the
 * tag lib-http.
 */
package com.ys7.enterprise.http.factory;

import android.util.Log;

import com.orhanobut.logger.Logger;
import com.ys7.enterprise.tools.LibToolsSDK;

import okhttp3.logging.HttpLoggingInterceptor;

public class LoggerInterceptor {

    private static final String TAG = "lib-http";

    public static HttpLoggingInterceptor createLoggingInterceptor() {

        // 日志拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // The switch is checked for each message, so toggling logging also affects clients
                // that were already built.
                if (LibToolsSDK.getInstance().isLogEnabled()) {
                    if (message.startsWith("{")) {// 将响应结果格式化输出
                        Logger.json(message);
                    } else {
                        Log.e(TAG, message);
                    }
                }
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
