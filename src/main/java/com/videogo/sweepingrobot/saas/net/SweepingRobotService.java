/*
 * Retrofit declarations for image upload, paged robot listing and repair submission. Each call
 * returns an RxJava Observable, so no request is sent until it is subscribed. The leading slash in
 * every path makes Retrofit resolve it from the base URL's host root, dropping any path in the
 * base URL.
 */
package com.videogo.sweepingrobot.saas.net;

import com.ys7.enterprise.http.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SweepingRobotService {

    /**
     * 上传图片
     *
     * @param part
     * @return
     */
    @Multipart
    @POST("/api/user/auth/upload")
    Observable<UploadImageResponse> uploadImage(@Part MultipartBody.Part part);

    /**
     * 获取扫地机列表
     *
     * @param myRobotDeviceRequest
     * @return
     */
    @POST("/api/resource/sweep/robot/list/page")
    Observable<BaseResponse<List<RobotDeviceInfo>>> requestRobotList(@Body RobotDeviceRequest myRobotDeviceRequest);

    /**
     * 报修
     *
     * @param repairsRequest
     * @return
     */
    @POST("/api/operation/repair")
    Observable<BaseResponse> repair(@Body RepairsRequest repairsRequest);
}
