package com.ys7.enterprise.core.gray;

import com.ys7.enterprise.http.api.impl.YsApi;
import com.ys7.enterprise.http.response.ys.GrayConfigInfo;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the gray (staged roll-out) switches last fetched from the server, keyed as the server sends
 * them. A failed fetch keeps the earlier ones.
 */
public class GrayConfigRepository {
    private static final Map<String, GrayConfigInfo> CONFIGS = new HashMap<>();

    public static void fetchGrayConfigs() {
        YsApi.queryGrayConfigInfos(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp != null && resp.grayConfigInfos != null) {
                        CONFIGS.clear();
                        CONFIGS.putAll(resp.grayConfigInfos);
                    }
                }, Throwable::printStackTrace);
    }
}
