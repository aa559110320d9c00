/*
 * Retrofit interface for three endpoints: reading security types and access points, writing a
 * Wi-Fi configuration as a PUT body, and reading device information. Each method returns an RxJava
 * Observable, and the HTTP request is only sent when something subscribes.
 */
package com.ys7.enterprise.wificonfig.api;

import com.ys7.enterprise.wificonfig.api.request.IRACCWifiConfigRequest;
import com.ys7.enterprise.wificonfig.api.response.IRACCDeviceInfoResponse;
import com.ys7.enterprise.wificonfig.api.response.IRACCDeviceWifiListResponse;
import com.ys7.enterprise.wificonfig.api.response.IRACCWifiConfigResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface IRACCService {
    @GET("/PreNetwork/SecurityAndAccessPoint")
    Observable<IRACCDeviceWifiListResponse> getSecurityAndAccessPoint();


    /**
     * The request object is turned into the body by whatever converter the building factory
     * installed.
     */
    @PUT("/PreNetwork/WifiConfig")
    Observable<IRACCWifiConfigResponse> setWifiConfig(@Body IRACCWifiConfigRequest request);


    @GET("/AccessDevInfo")
    Observable<IRACCDeviceInfoResponse> getAccessDevInfo();
}
