package com.ys7.enterprise.http.upgrade.hik;

import com.ys7.enterprise.http.upgrade.hik.response.VersionBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 版本升级检测请求service
 */
public interface HikVersionService {
    /**
     * 获取版本信息
     */
    @GET("/api/1.0/exportApp")
    Observable<VersionBody> queryAppVersion(@Query(value="appID", encoded=true) String apiKey);
}
