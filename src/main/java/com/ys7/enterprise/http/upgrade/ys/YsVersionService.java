/*
 * Retrofit declaration of the two GET endpoints used by YsVersionApi; each sends the caller's
 * complete header map and emits the parsed YsVersionResponse as an RxJava Observable.
 */
package com.ys7.enterprise.http.upgrade.ys;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

public interface YsVersionService {
    /**
     * 获取最新版本号信息
     */
    @GET("/v3/clients/version/lastest")
    Observable<YsVersionResponse> getLatestVersion(@HeaderMap Map<String, String> headers);

    /**
     * 检查配置版本信息
     */
    @GET("/v3/clients/v1/config/version/check")
    Observable<YsVersionResponse> checkConfigVersion(@HeaderMap Map<String, String> headers);

}
