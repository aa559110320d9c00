/*
 * Caches per-bundle access tokens in one private preferences file keyed by bundle id, and fetches
 * them through TokenApi when they are absent. Mini program bundle ids are the BundleManager
 * entries whose entry name ends with "?miniapp". updateTokens wipes the whole cache and refetches
 * tokens for all of those ids in one request. The callback form of getToken returns a cached token
 * or fetches and stores just that one, while the one-argument getToken only reads the cache and
 * returns null until some fetch has stored a value.
 */
package com.videogo.ysmp.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.api.TokenApi;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.util.DebugToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TokenManager {

    private static LinkedList<String> getMiniProgramBids(){
        LinkedList<String> bids = new LinkedList<>();
        Map<String, BundleInfo> map = BundleManager.getBundleInfoMap();
        for (Map.Entry<String, BundleInfo> entry: map.entrySet()) {
            //只有小程序
            BundleInfo bundleInfo = entry.getValue();
            // Only entries whose entryName ends with "?miniapp" count, so "index?miniapp" is kept
            // and "index" is skipped.
            if(bundleInfo.entryName.endsWith("?miniapp")){
                bids.add(entry.getKey());
            }
        }
        return bids;
    }

    private static SharedPreferences getSharedPreferences(){
        // Every method reads and writes this same "token.xml" file, so the clear in updateTokens
        // affects every later read.
        return YsmpConfig.getInstance().getApplication().getSharedPreferences("token.xml", Context.MODE_PRIVATE);
    }
    /**
     * 从本地缓存读取token，不发起网络请求
     * @param bid
     * @return 缓存的token，没有时为null
     */
    public static String getToken(String bid){
        SharedPreferences sharedPreferences = getSharedPreferences();
        return sharedPreferences.getString(bid, null);
    }

    /**
     * 清空缓存并重新获取所有小程序的token
     */
    public static void updateTokens(){
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // The clear is applied before the request, so getToken(bid) sees null until onSuccess
        // writes, and on failure the cache stays empty.
        editor.clear().apply();
        LinkedList<String> bids = getMiniProgramBids();
        TokenApi.getAccessToken(new Callback<DataWrapper<HashMap<String, String>>>() {
            @Override
            public void onFail(DataWrapper<HashMap<String, String>> failWrapper) {
                DebugToast.show(failWrapper.meta.message);
            }

            @Override
            public void onSuccess(DataWrapper<HashMap<String, String>> dataWrapper) {
                HashMap<String, String> map = dataWrapper.data;
                if(map != null){
                    for (Map.Entry<String, String> entry: map.entrySet()) {
                        // Each key of the returned map is stored as is, so the stored keys follow
                        // the response rather than the bid list that was sent.
                        editor.putString(entry.getKey(), entry.getValue());
                    }
                    editor.apply();
                }
            }
        }, bids);
    }

    /**
     * 优先使用缓存的token，没有时请求access_token并缓存
     * @param bid
     * @param callback
     */
    public static void getToken(final String bid, final Callback<String> callback){
        String token = getSharedPreferences().getString(bid, null);
        // TextUtils.isEmpty treats both a missing and an empty stored string as absent, so an
        // empty cached token also triggers a fetch.
        if(TextUtils.isEmpty(token)){
            List<String> bids = new ArrayList<>(1);
            bids.add(bid);
            TokenApi.getAccessToken(new Callback<DataWrapper<HashMap<String, String>>>() {
                @Override
                public void onSuccess(DataWrapper<HashMap<String, String>> dataWrapper) {
                    // A missing or empty map is reported as failure, but a non-empty map without
                    // this bid gives a null token, which putString treats as removing the key and
                    // which is still passed to onSuccess.
                    if(dataWrapper == null || dataWrapper.data == null || dataWrapper.data.size() == 0){
                        callback.onFail("unknown error");
                        return;
                    }
                    String token = dataWrapper.data.get(bid);
                    getSharedPreferences().edit().putString(bid, token).apply();
                    callback.onSuccess(token);
                }

                @Override
                public void onFail(DataWrapper<HashMap<String, String>> failWrapper) {
                    callback.onFail(failWrapper.meta.message);
                }
            }, bids);
        }else {
            // On a cache hit the callback runs at once on the caller's thread, with no network
            // call.
            callback.onSuccess(token);
        }
    }
}
