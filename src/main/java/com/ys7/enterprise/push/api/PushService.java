package com.ys7.enterprise.push.api;

import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.push.api.request.PushRegistRequest;
import com.ys7.enterprise.push.api.request.PushUnRegisteRequest;
import com.ys7.enterprise.push.api.response.PushDomainPortResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Push service calls: the push server address, and registering and unregistering this device.
 */
public interface PushService {

    @POST("/api/push/serverInfo")
    Observable<PushDomainPortResponse> getServerInfo();

    @POST("/api/push/register")
    Observable<BaseResponse> pushRegiste(@Body PushRegistRequest request);

    @POST("/api/push/unregister")
    Observable<BaseResponse> pushUnRegiste(@Body PushUnRegisteRequest request);
}
