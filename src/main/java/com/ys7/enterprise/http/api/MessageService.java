/*
 * Declares the Retrofit endpoints for the message centre: listing messages and reading one,
 * counting unread messages, marking them read, deleting them, and reading or changing
 * do-not-disturb settings for a user, a device or the app. Every one of the fourteen methods is a
 * POST. Its request object goes in the body, serialized by the converter that Retrofit is built
 * with, and its reply is typed as an RxJava Observable. A leading slash in each path makes
 * Retrofit resolve it against the host root of the base URL, dropping any path the base URL
 * carries. No request is sent until the Observable is subscribed, and each new subscription sends
 * it again.
 */
package com.ys7.enterprise.http.api;

import com.ys7.enterprise.http.request.BaseRequest;
import com.ys7.enterprise.http.request.app.AppFreeUpdateRequest;
import com.ys7.enterprise.http.request.app.MessageAlgorithmTagListRequest;
import com.ys7.enterprise.http.request.app.MessageDeleteBatchRequest;
import com.ys7.enterprise.http.request.app.MessageInfoRequest;
import com.ys7.enterprise.http.request.app.MessageListBs1Request;
import com.ys7.enterprise.http.request.app.MessageListRequest;
import com.ys7.enterprise.http.request.app.MessageReadBatchRequest;
import com.ys7.enterprise.http.request.app.QueryDevicePushStatusRequest;
import com.ys7.enterprise.http.request.app.SetDevicePushStatusRequest;
import com.ys7.enterprise.http.request.app.SetUserPushStatusRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.MessageAlgorithmTagListResponse;
import com.ys7.enterprise.http.response.app.MessageBs1ListResponse;
import com.ys7.enterprise.http.response.app.MessageInfoResponse;
import com.ys7.enterprise.http.response.app.MessageListResponse;
import com.ys7.enterprise.http.response.app.PushStatusResponse;
import com.ys7.enterprise.http.response.app.UnreadMessageCountResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Implemented at runtime by a Retrofit proxy, so a null body argument is rejected with an
 * IllegalArgumentException when the request is built. Four calls take a bare BaseRequest and so
 * send only what that base type holds. The seven write calls return a plain BaseResponse. Both
 * do-not-disturb queries share PushStatusResponse, whether they ask about the user or about one
 * device.
 */
public interface MessageService {

    /**
     * 查询消息列表
     */
    @POST("/api/msg/v2/list")
    Observable<MessageListResponse> getMessageList(@Body MessageListRequest request);

    /**
     * 查询消息详情
     */
    @POST("/api/msg/info/id")
    Observable<MessageInfoResponse> getMessageInfo(@Body MessageInfoRequest messageInfoRequest);

    /**
     * 查询未读消息数量
     */
    @POST("/api/msg/unread/count")
    Observable<UnreadMessageCountResponse> queryUnreadMessageCount(@Body BaseRequest request);

    /**
     * 查询用户免打扰配置
     */
    @POST("/api/msg/user/free/info")
    Observable<PushStatusResponse> queryUserPushStatus(@Body BaseRequest request);

    /**
     * 设置用户免打扰
     */
    @POST("/api/msg/user/free/update")
    Observable<BaseResponse> setUserPushStatus(@Body SetUserPushStatusRequest setUserPushStatusRequest);

    /**
     * 查询设备免打扰
     */
    @POST("/api/msg/user/device/free/info")
    Observable<PushStatusResponse> queryDevicePushStatus(@Body QueryDevicePushStatusRequest queryDevicePushStatusRequest);

    /**
     * 设置设备免打扰
     */
    @POST("/api/msg/user/device/free/update")
    Observable<BaseResponse> setDevicePushStatus(@Body SetDevicePushStatusRequest setDevicePushStatusRequest);

    /**
     * 批量删除消息
     */
    @POST("/api/msg/delete/batch")
    Observable<BaseResponse> deleteBatch(@Body MessageDeleteBatchRequest messageDeleteBatchRequest);

    /**
     * 删除所有消息
     */
    @POST("/api/msg/delete/all")
    Observable<BaseResponse> deleteAll(@Body BaseRequest request);

    /**
     * 批量已读消息
     */
    @POST("/api/msg/update/read/batch")
    Observable<BaseResponse> readBatch(@Body MessageReadBatchRequest messageReadBatchRequest);

    /**
     * 全部已读
     */
    @POST("/api/msg/update/read/all")
    Observable<BaseResponse> readAll(@Body BaseRequest request);

    /**
     * web server通用免打扰设置
     */
    @POST("/api/msg/user/app/free/update")
    Observable<BaseResponse> updateAppFree(@Body AppFreeUpdateRequest appFreeUpdateRequest);
    /**
     * 获取想过算法标记类别消息
     */
    @POST("/api/msg/algorithm/tag/list")
    Observable<MessageAlgorithmTagListResponse> getAlgorithmTagList(@Body MessageAlgorithmTagListRequest algorithmTagListRequest);
    /**
     * 获取慧眼报警消息
     */
    @POST("/api/msg/dvc/alarm/msg/list")
    Observable<MessageBs1ListResponse> getMessageBs1List(@Body MessageListBs1Request messageBs1ListRequest);
}
