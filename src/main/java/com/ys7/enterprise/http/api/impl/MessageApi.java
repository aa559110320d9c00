package com.ys7.enterprise.http.api.impl;

import com.ys7.enterprise.http.api.MessageService;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.request.BaseRequest;
import com.ys7.enterprise.http.request.app.MessageAlgorithmTagListRequest;
import com.ys7.enterprise.http.request.app.MessageDeleteBatchRequest;
import com.ys7.enterprise.http.request.app.MessageInfoRequest;
import com.ys7.enterprise.http.request.app.MessageListBs1Request;
import com.ys7.enterprise.http.request.app.MessageListRequest;
import com.ys7.enterprise.http.request.app.MessageReadBatchRequest;
import com.ys7.enterprise.http.request.app.SetUserPushStatusRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.MessageAlgorithmTagListResponse;
import com.ys7.enterprise.http.response.app.MessageBs1ListResponse;
import com.ys7.enterprise.http.response.app.MessageInfoResponse;
import com.ys7.enterprise.http.response.app.MessageListResponse;
import com.ys7.enterprise.http.response.app.PushStatusResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Static entry points for the message calls: MessageService from RetrofitFactory, results on the Android main thread.
 */
public class MessageApi {
    public static void getMessageinfo(long id, Observer<MessageInfoResponse> callback) {
        MessageInfoRequest request = new MessageInfoRequest();
        request.id = id;
        RetrofitFactory.getInstance().createService(MessageService.class).getMessageInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getAlgorithmTagList(String accountDeviceId, Observer<MessageAlgorithmTagListResponse> callback) {
        MessageAlgorithmTagListRequest request = new MessageAlgorithmTagListRequest();
        request.accountDeviceId = accountDeviceId;
        RetrofitFactory.getInstance().createService(MessageService.class).getAlgorithmTagList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void deleteAll(Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(MessageService.class).deleteAll(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void deleteBatch(MessageDeleteBatchRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(MessageService.class).deleteBatch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getMessageBs1List(MessageListBs1Request request, Observer<MessageBs1ListResponse> callback) {
        RetrofitFactory.getInstance().createService(MessageService.class).getMessageBs1List(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getMessageList(MessageListRequest request, Observer<MessageListResponse> callback) {
        RetrofitFactory.getInstance().createService(MessageService.class).getMessageList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void queryUserPushStatus(Observer<PushStatusResponse> callback) {
        RetrofitFactory.getInstance().createService(MessageService.class).queryUserPushStatus(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void readAll(Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(MessageService.class).readAll(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void readBatch(MessageReadBatchRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(MessageService.class).readBatch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void setUserPushStatus(SetUserPushStatusRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(MessageService.class).setUserPushStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
