/*
 * Declares three Retrofit calls to device security endpoints: activate, challenge and a network
 * update. Each call sends a header map and a request object serialized by the Retrofit instance's
 * converter, and returns an RxJava Observable.
 */
package com.ys7.enterprise.http.api;

import com.ys7.enterprise.http.request.xml.ActivateRequest;
import com.ys7.enterprise.http.request.xml.ChallengeRequest;
import com.ys7.enterprise.http.request.xml.StreamVerificationRequest;
import com.ys7.enterprise.http.response.xml.ActivateResponse;
import com.ys7.enterprise.http.response.xml.ChallengeResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface OpenXmlSdkService {
    @PUT("/api/hikvision/ISAPI/System/activate")
    Observable<ActivateResponse> activate(@HeaderMap Map<String, String> headers, @Body ActivateRequest request);

    @POST("/api/hikvision/ISAPI/Security/challenge")
    Observable<ChallengeResponse> challenge(@HeaderMap Map<String, String> headers, @Body ChallengeRequest request);

    /**
     * Reuses ActivateResponse as its reply type, so activate and this call share one response
     * class.
     */
    @PUT("/api/hikvision/ISAPI/System/Network/EZVIZ")
    Observable<ActivateResponse> updatePwd(@HeaderMap Map<String, String> headers, @Body StreamVerificationRequest request);

}
