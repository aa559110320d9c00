// Stand-in for the mini-program SDK's TokenApi: asks the mini-program token endpoint (form field "bids", a JSON
// list) through the configured network interceptors, and hands back the {meta, data} envelope on the main thread.
package com.videogo.ysmp.data.http.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.model.DataWrapper;

import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TokenApi {

    public static void getAccessToken(final Callback<DataWrapper<HashMap<String, String>>> callback,
                                      final List<String> bids) {
        new Thread(() -> {
            DataWrapper<HashMap<String, String>> result;
            try {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                for (Interceptor interceptor : YsmpConfig.getInstance().getNetworkInterceptors()) {
                    builder.addInterceptor(interceptor);
                }
                String host = YsmpConfig.getInstance().getPubParams().getHost();
                Request request = new Request.Builder()
                        .url(host + "/miniprogram/getAccessToken")
                        .post(new FormBody.Builder().add("bids", new Gson().toJson(bids)).build())
                        .build();
                try (Response response = builder.build().newCall(request).execute()) {
                    result = new Gson().fromJson(response.body().string(),
                            new TypeToken<DataWrapper<HashMap<String, String>>>() {
                            }.getType());
                }
            } catch (Exception e) {
                result = new DataWrapper<>();
                result.meta = new DataWrapper.Meta();
                result.meta.code = -1;
                result.meta.message = String.valueOf(e.getMessage());
            }
            final DataWrapper<HashMap<String, String>> wrapper = result;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (wrapper != null && wrapper.meta != null && wrapper.meta.code == 200) {
                    callback.onSuccess(wrapper);
                } else {
                    callback.onFail(wrapper);
                }
            });
        }, "ysmp-token").start();
    }
}
