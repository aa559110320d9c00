/*
 * Sends a device challenge and returns the pending reply as an Observable. The challenge code goes
 * in the request body, while the device serial and the cached access token go in headers. No
 * schedulers are set here, so the caller chooses threads and must subscribe before anything is
 * sent.
 */
package com.ys7.enterprise.http.api.impl;

import com.ys7.enterprise.http.api.OpenXmlSdkService;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.factory.OpenSdkFactory;
import com.ys7.enterprise.http.request.xml.ChallengeRequest;
import com.ys7.enterprise.http.response.xml.ChallengeResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class OpenXmlSdkApi {

    public static Observable<ChallengeResponse> challenge(String serial,String challengeCode) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "text/plain");
        headerMap.put("deviceSerial", serial);
        // The token is read when the Observable is built, so a token refreshed later in HttpCache
        // does not reach a request already built here.
        headerMap.put("accessToken", HttpCache.getInstance().getEzAccessToken());
        ChallengeRequest challengeRequest = new ChallengeRequest();
        challengeRequest.key = challengeCode;
        return OpenSdkFactory.getDefaultInstance()
                .createOpenApi(OpenXmlSdkService.class)
                .challenge(headerMap, challengeRequest);
    }
}
