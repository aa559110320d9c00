/*
 * Implements the video service: permission questions go to the PermissionManager singleton, and
 * EZOpenSDK setup chooses the server the SDK talks to. When the custom debug flag is on, the SDK's
 * private OkHttp client is reached through reflection and given the app's request and logging
 * interceptors. A static set limits this to once per client object. SDK logout is moved off the
 * calling thread.
 */
package com.ys7.enterprise.videoapp.service;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EzvizAPI;
import com.videogo.util.LocalInfo;
import com.videogo.util.RestfulUtils;
import com.ys7.enterprise.core.router.AppVideoNavigator;
import com.ys7.enterprise.core.util.EZOpenSDKWapper;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.factory.RequestInterceptor;
import com.ys7.enterprise.videoapp.permission.PermissionCode;
import com.ys7.enterprise.videoapp.permission.PermissionManager;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Description:视频模块实现类
 */
@Route(path = "/ysAppVideo/service")
public class VideoServiceImpl implements AppVideoNavigator.VideoService {

    /**
     * Holds each OkHttpClient already given the interceptors; it is static, so all instances of
     * this class share it.
     */
    private static HashSet  hookedClients=new HashSet<>();

    @Override
    public void init(Context context) {
    }
    /**
     * One interceptor instance is reused for every hook, so the contains check in addInterceptor
     * finds it on a second pass.
     */
    RequestInterceptor requestInterceptor=new RequestInterceptor("EZOpenSDK");
    @Override
    public boolean grantAdd() {
        // checkPermission shows a denial toast when the answer is false.
        return PermissionManager.getInstance().checkPermission(PermissionCode.PERMISSION_ADD);
    }

    @Override
    public boolean grantLivePlay() {
        return PermissionManager.getInstance().checkPermission(PermissionCode.PERMISSION_LIVE_PLAY);
    }

    @Override
    public boolean grantModifyName() {
        return PermissionManager.getInstance().checkPermission(PermissionCode.PERMISSION_MODIFY_NAME);
    }

    @Override
    public Boolean grantedEntry() {
        // May return null when no entry flag has been set, or after the permission cache was
        // cleared.
        return  PermissionManager.getInstance().getGrantedEntry();
    }

    @Override
    public void initEZOpenSDK(Application application, boolean isDebug, String clientId, String accessToken) {
        if (application == null) {
            return;
        }
        try {
            // LocalInfo is set up before initLib, and the access token and server address are
            // applied only when initLib reports success.
            LocalInfo.init(application, clientId);
            if (isDebug) {
                EZOpenSDK.showSDKLog(true);
            }
            EZOpenSDK.enableP2P(true);
            if (EZOpenSDK.initLib(application, clientId)) {
                LG.d("initEZOpenSDK==================");
                EZOpenSDKWapper.setAccessToken(accessToken, false);
                // With CustomUtil.debugEnabled on, both LocalInfo and EzvizAPI point at the host
                // the app's own HTTP layer uses, and then the SDK's client is hooked.
                if(CustomUtil.debugEnabled){
                    LocalInfo.getInstance().setServAddr(HttpCache.getInstance().getHost());
                    EzvizAPI.getInstance().setServerUrl(HttpCache.getInstance().getHost(),EZOpenSDK.WEB_URL);
                    hookEZOpenSDKHttp(application);
                } else {
                    String host="https://open.ys7.com";
                    // Otherwise the default host is kept, unless the app's host begins with one of
                    // the four listed prefixes; those switch the SDK to the alternate host.
                    if(HttpCache.getInstance().getHost().startsWith("https://staging-a.example")
                            || HttpCache.getInstance().getHost().startsWith("https://staging-b.example")
                            || HttpCache.getInstance().getHost().startsWith("https://staging-c.example")
                            || HttpCache.getInstance().getHost().startsWith("https://staging-d.example")){
                        host="https://staging-platform.example";
                    }
                    LocalInfo.getInstance().setServAddr(host);
                    EzvizAPI.getInstance().setServerUrl(host,EZOpenSDK.WEB_URL);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logout() {
        // Logout runs on the scheduler from Schedulers.io(), not on the caller's thread. The source
        // never emits, so onNext is never reached.
        if (EZOpenSDK.getInstance() != null && EZOpenSDK.getInstance().isLogin()) {
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    EZOpenSDK.getInstance().logout();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YsCallback<Object>() {
                        @Override
                        public void onNext(Object o) {

                        }
                    });
        }
    }

    @Override
    public void perClear() {
        PermissionManager.getInstance().clearPermissions();
    }

    @Override
    public void perInit() {
        PermissionManager.getInstance().initPermissions();
    }

    @Override
    public void setGrantedEntry(Boolean grantedEntry) {
        PermissionManager.getInstance().setGrantedEntry(grantedEntry);
    }

    private void hookEZOpenSDKHttp(Application application) {
        // RestfulUtils is initialised first so that its instance holds the client read below.
        if(RestfulUtils.getInstance()==null){
            RestfulUtils.init(application);
        }
        try {
            // The client is read from a private field by reflection; a missing field or a wrong
            // type ends in the catch and is only logged.
            Field declaredField = RestfulUtils.class.getDeclaredField("mCurrentHttpClient");
            declaredField.setAccessible(true);
            OkHttpClient mCurrentHttpClient = (OkHttpClient) declaredField.get(RestfulUtils.getInstance());
            //只对该mCurrentHttpClient hook 一次
            if(hookedClients.add(mCurrentHttpClient)){
                addInterceptor(mCurrentHttpClient);
                YLog.logInfo("VideoServiceImpl","hookEZOpenSDKHttp", "RestfulUtils add requestInterceptor success");
            }
        } catch (Throwable e) {
            YLog.logError("VideoServiceImpl","hookEZOpenSDKHttp",e);
        }
    }

    private void addInterceptor(OkHttpClient client) {
        try {
            Field declaredField1 = OkHttpClient.class.getDeclaredField("interceptors");
            declaredField1.setAccessible(true);
            // The list is copied rather than edited in place, since OkHttp keeps it unmodifiable;
            // a null list starts an empty copy.
            List list1 = (List) declaredField1.get(client);
            List newList=null;
            if(list1==null){
                newList=new ArrayList<>();
            }else{
                newList=new ArrayList<>(list1);
            }

            // The request interceptor is appended before the logging one, and each only if absent,
            // so repeated runs add no duplicates.
            if(!newList.contains(requestInterceptor)){
                newList.add(requestInterceptor);
            }
            if(!newList.contains(HttpLoggingInterceptor.getInstance())){
                newList.add(HttpLoggingInterceptor.getInstance());
            }
            // Writing back an unmodifiable copy keeps the field in the read-only form OkHttp uses,
            // and later calls on this client run the added interceptors.
            declaredField1.set(client, Collections.unmodifiableList(new ArrayList<>(newList)));
        } catch (Throwable e) {
            YLog.logError("VideoServiceImpl","addInterceptor", e);
        }
    }
}
