/*
 * Registers and unregisters this device with the push server; every call runs on the IO scheduler
 * and reports back on the Android main thread. pushRegister first fetches the push server's domain
 * and port and stores them through MMKVUtil. It then posts a registration built from the stored
 * user and session ids, the device id and the push SDK's channel token JSON. On success it sets
 * push_is_register to true, calls excludeSign, and turns push on once that call finishes.
 * excludeSign and pushUnRegister both go through requestUnRegister, whose type argument chooses
 * the log text and whether the flag is cleared.
 */
package com.ys7.enterprise.push.api;

import android.text.TextUtils;

import com.ezviz.ezpushsdk.EzPush;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.router.PushNavigator;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.DeviceUtils;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.factory.OpenSdkFactory;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.push.EzPushManager;
import com.ys7.enterprise.push.api.request.PushRegistRequest;
import com.ys7.enterprise.push.api.request.PushUnRegisteRequest;
import com.ys7.enterprise.push.api.response.PushDomainPortResponse;
import com.ys7.enterprise.tools.HardwareUtil;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PushApi {
    private static final String TAG = "PushApi";

    /**
     * Sends an unregister request of type 2, with a fixed clientSign string and this device's id
     * as excludeSign; unlike pushUnRegister, a success leaves push_is_register unchanged.
     */
    public static void excludeSign(PushNavigator.OnPushUnRegisterListener listener) {
        PushUnRegisteRequest pushRequest = new PushUnRegisteRequest();
        pushRequest.iotAppId = "ys_enterprise";
        pushRequest.userId = MMKVUtil.getUserId();
        pushRequest.clientSign = "Single Sign On";
        pushRequest.loginSessionId = MMKVUtil.getSessionId();
        pushRequest.excludeSign = HardwareUtil.getDeviceId();
        requestUnRegister(2, pushRequest, listener);
    }

    /**
     * Takes no listener, so the outcome shows only in the logs, in the push_is_register preference
     * and, on success, in the follow-up excludeSign and EzPushManager.turnOnPush calls.
     */
    public static void pushRegister() {
        PushRegistRequest pushRequest = new PushRegistRequest();
        pushRequest.iotAppId = "ys_enterprise";
        pushRequest.userId = MMKVUtil.getUserId();
        pushRequest.clientSign = HardwareUtil.getDeviceId();
        pushRequest.clientName = DeviceUtils.getManufacturer();
        pushRequest.clientVersion = AndroidUtil.getVersionCode(YsCoreSDK.getInstance().getContext());
        pushRequest.clientBrand = DeviceUtils.getModel();
        pushRequest.loginSessionId = MMKVUtil.getSessionId();
        pushRequest.extJson = "";
        String registerTokenJson = EzPush.INSTANCE.getRegisterTokenJson();
        // The token JSON is stored before the empty check, so an empty value is stored too.
        MMKVUtil.setRegisterTokenJson(registerTokenJson);
        YLog.logInfo("推送", TAG, "pushRegister 注册通道json：" + registerTokenJson);
        // A non-empty string must be a JSON array of PushChannel objects; Gson throws on malformed
        // input, and that exception leaves pushRegister before any request is made.
        if (!TextUtils.isEmpty(registerTokenJson)) {
            List<PushRegistRequest.PushChannel> channelRegisterInfo = new Gson().fromJson(registerTokenJson, new TypeToken<List<PushRegistRequest.PushChannel>>() {
            }.getType());
            pushRequest.channelRegisterInfo = channelRegisterInfo;
        } else {
            // With no token, the request still carries one channel entry, with channel set to 99
            // and its other fields left at their defaults.
            PushRegistRequest.PushChannel pushChannel = new PushRegistRequest.PushChannel();
            pushChannel.channel = 99;
            List<PushRegistRequest.PushChannel> channelRegisterInfo = new ArrayList<>();
            channelRegisterInfo.add(pushChannel);
            pushRequest.channelRegisterInfo = channelRegisterInfo;
            YLog.logInfo("推送", TAG, "注册通道99");
        }
        // The lookup and the registration form one chain: flatMap issues the registration only
        // after getServerInfo succeeds, so a failed lookup lands in onError and no registration is
        // sent.
        OpenSdkFactory.getDefaultInstance()
                .create(PushService.class)
                .getServerInfo()
                .flatMap(new Function<PushDomainPortResponse, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(PushDomainPortResponse response) throws Exception {
                        PushDomainPortResponse.PushConfig pushConfigVo = response.pushConfigVo;
                        String pushDasDomain = pushConfigVo.pushDasDomain;
                        int pushDasPort = pushConfigVo.pushDasPort;
                        // 保存到缓存中，供HTTP请求使用
                        MMKVUtil.setBlankKeyString(pushDasDomain);
                        MMKVUtil.setIntValue(pushDasPort);

                        // The registration uses RetrofitFactory's service rather than the
                        // OpenSdkFactory one used for the lookup, and it is created only after the
                        // domain and port above are stored.
                        return RetrofitFactory.getInstance().createService(PushService.class)
                                .pushRegiste(pushRequest);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YLog.e("推送", TAG, "注册萤石云推送服务失败");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // succeed() decides the outcome; a response with a failure code is only
                        // logged and leaves push_is_register untouched.
                        if (baseResponse.succeed()) {
                            SPUtil.put("push_is_register", true);
                            YLog.logInfo("推送", TAG, "注册萤石云推送服务成功");
                            // turnOnPush runs from onComplete whether isSucceed is true or false,
                            // so push is enabled after any outcome of the exclude request.
                            excludeSign(new PushNavigator.OnPushUnRegisterListener() {
                                @Override
                                public void onComplete(boolean isSucceed) {
                                    EzPushManager.turnOnPush();
                                }
                            });
                        } else {
                            YLog.e("推送", TAG, "注册萤石云推送服务失败");
                        }
                    }
                });
    }

    /**
     * Unregisters this device id (type 1); on a successful response requestUnRegister sets
     * push_is_register to false.
     */
    public static void pushUnRegister(PushNavigator.OnPushUnRegisterListener listener) {
        PushUnRegisteRequest pushRequest = new PushUnRegisteRequest();
        pushRequest.iotAppId = "ys_enterprise";
        pushRequest.userId = MMKVUtil.getUserId();
        pushRequest.clientSign = HardwareUtil.getDeviceId();
        pushRequest.loginSessionId = MMKVUtil.getSessionId();
        requestUnRegister(1, pushRequest, listener);
    }

    /**
     * Type 1 means unregister this device and type 2 the excludeSign request; any other value
     * takes the type 2 branches. Each call builds a new Retrofit and OkHttpClient on the host that
     * HttpCache holds at that moment.
     */
    private static void requestUnRegister(int type, PushUnRegisteRequest pushRequest, PushNavigator.OnPushUnRegisterListener listener) {
        Retrofit retrofitPush = new Retrofit.Builder()
                .baseUrl(HttpCache.getInstance().getHost())
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request request = chain.request();
                                Request.Builder builder = request.newBuilder();
                                // userType is read from HttpCache on each request rather than once
                                // when the client is built.
                                builder.header("userType", HttpCache.getInstance().getUserType());
                                builder.header("Content-Type", "application/json;charset=UTF-8");
                                return chain.proceed(builder.build());
                            }
                        })
                        .addInterceptor(HttpLoggingInterceptor.getInstance())
                        .build())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        PushService pushService = retrofitPush.create(PushService.class);
        pushService.pushUnRegiste(pushRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (type == 1) {
                            YLog.e("推送", TAG, "退出萤石云推送服务失败");
                        } else {
                            YLog.e("推送", TAG, "清空除当前clientSign以外所有得sign 失败");
                        }
                        // listener may be null; it is told false when the call itself fails.
                        if (listener != null) {
                            listener.onComplete(false);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only a type 1 success clears push_is_register; a type 2 success is only
                        // logged.
                        if (baseResponse.succeed()) {
                            if (type == 1) {
                                SPUtil.put("push_is_register", false);
                                YLog.logInfo("推送", TAG, "退出萤石云推送服务成功");
                            } else {
                                YLog.logInfo("推送", TAG, "清空除当前clientSign以外所有得sign 成功");
                            }
                        } else {
                            if (type == 1) {
                                YLog.e("推送", TAG, "退出萤石云推送服务失败");
                            } else {
                                YLog.e("推送", TAG, "清空除当前clientSign以外所有得sign 失败");
                            }
                        }
                        if (listener != null) {
                            listener.onComplete(true);
                        }
                    }


                });
    }

}
