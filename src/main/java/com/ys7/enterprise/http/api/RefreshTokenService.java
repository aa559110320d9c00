package com.ys7.enterprise.http.api;

import com.ys7.enterprise.http.request.app.RefreshTokenRequest;
import com.ys7.enterprise.http.response.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Blocking token refresh, used by RequestInterceptor through UserApi.refreshTokenSync.
 */
public interface RefreshTokenService {
    /**
     * 刷新token
     */
    @POST("/api/user/app/refresh/token")
    Call<LoginResponse> refreshToken(@Body RefreshTokenRequest request);
}
