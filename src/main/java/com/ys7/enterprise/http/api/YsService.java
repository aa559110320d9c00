/*
 * Declares Retrofit GET endpoints for the latest and gray client versions and for gray
 * configuration; each returns an Observable that sends its request on subscription.
 */
package com.ys7.enterprise.http.api;

import com.ys7.enterprise.http.response.ys.GrayConfigInfoResp;
import com.ys7.enterprise.http.upgrade.ys.YsVersionResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YsService {

    @GET("/v3/clients/version/lastest")
    Observable<YsVersionResponse> queryLastVersion();

    @GET("/v3/clients/v1/config/version/check")
    Observable<YsVersionResponse> queryGrayVersion();

    /**
     * Has no leading slash, so this path is resolved relative to the base URL's path.
     */
    @GET("v3/configurations/gray/info")
    Observable<GrayConfigInfoResp> getGrayConfigInfo(@Query("grayTypes") String grayTypes);
}
