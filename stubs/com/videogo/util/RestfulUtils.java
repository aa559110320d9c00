// Stand-in for the vendor SDK's HTTP helper (com.videogo.util.RestfulUtils): holds the SDK's OkHttp
// client in mCurrentHttpClient, where the app adds its interceptors.
package com.videogo.util;

import android.app.Application;

import okhttp3.OkHttpClient;

public class RestfulUtils {
    private static RestfulUtils instance;
    private final OkHttpClient mCurrentHttpClient = new OkHttpClient();

    public static RestfulUtils getInstance() {
        return instance;
    }

    public static void init(Application application) {
        instance = new RestfulUtils();
    }
}
