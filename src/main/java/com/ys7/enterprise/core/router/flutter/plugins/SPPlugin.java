/*
 * Gives Flutter read access to native session values and to SPUtil key-value storage over one
 * method channel. onMethodCall dispatches by method name. Token, user type, account system, app
 * key and host come from HttpCache, CustomUtil, SPUtil or a constant. putString, getString, putInt
 * and getInt write and read SPUtil entries named by the "key" argument. getToken is the only
 * getter that answers an empty value with an error, code "TOKEN_EMPTY". The other getters only log
 * when the value or key is empty.
 */
package com.ys7.enterprise.core.router.flutter.plugins;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.tools.SPUtil;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class SPPlugin implements MethodChannel.MethodCallHandler {
    private final static String TAG = "SPPlugin";
    private static final String METHOD_GET_SAAS_APP_KEY = "getSaasAppKey";
    private static final String METHOD_GET_ACCOUNT_SYSTEM = "getAccountSystem";
    private static final String METHOD_GET_USER_TYPE = "getUserType";
    private static final String METHOD_GET_TOKEN = "getToken";
    private static final String METHOD_PUT_STRING = "putString";
    private static final String METHOD_GET_STRING = "getString";
    private static final String METHOD_PUT_INT = "putInt";
    private static final String METHOD_GET_INT = "getInt";
    private static final String METHOD_GET_HOST = "getHost";
    private String mChannelName;
    private MethodChannel mMethodChannel;

    public SPPlugin(String channelName, FlutterEngine flutterEngine) {
        mChannelName = channelName;
        mMethodChannel = new MethodChannel(flutterEngine.getDartExecutor(), mChannelName);
        mMethodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Each case reads its own arguments from the call; the "key" and "value" argument names
        // are shared by the four storage methods.
        switch (call.method) {
            case METHOD_GET_TOKEN:
                getToken(result);
                break;
            case METHOD_GET_USER_TYPE:
                getUserType(result);
                break;
            case METHOD_GET_ACCOUNT_SYSTEM:
                getAccountSystem(result);
                break;
            case METHOD_GET_SAAS_APP_KEY:
                getSaasAppKey(result);
                break;
            case METHOD_GET_HOST:
                getUrlHost(result);
                break;
            case METHOD_PUT_STRING:
                putString(call, result);
                break;
            case METHOD_GET_STRING:
                getString(call, result);
                break;
            case METHOD_PUT_INT:
                putInt(call, result);
                break;
            case METHOD_GET_INT:
                getInt(call, result);
            default:
                break;
        }
    }


    /**
     * In getSaasAppKey, getUserType and getUrlHost, an empty value is only logged. No
     * reply is sent, so the Flutter side receives neither a value nor an error.
     */
    private void getSaasAppKey(MethodChannel.Result result) {
        String saasAppKey = CustomUtil.getChannelName();
        if (TextUtils.isEmpty(saasAppKey)) {
            LG.e(TAG, "saasAppKey为空");
        } else {
            result.success(saasAppKey);
        }

    }

    /**
     * The account system is always reported as the fixed string "1", whatever the session holds.
     */
    private void getAccountSystem(MethodChannel.Result result) {
        result.success("1");
    }

    private void getUserType(MethodChannel.Result result) {
        String userType = HttpCache.getInstance().getUserType();
        if (TextUtils.isEmpty(userType)) {
            LG.e(TAG, "userType为空");
        } else {
            result.success(userType);
        }
    }


    private void getToken(MethodChannel.Result result) {
        String token = HttpCache.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            LG.e(TAG, "token为空");
            // On the Dart side the error surfaces as a platform exception carrying code
            // "TOKEN_EMPTY", so a missing token can be told apart from a successful reply.
            result.error("TOKEN_EMPTY", "token为空", null);
        } else {
            result.success(token);
        }
    }

    private void getString(MethodCall call, MethodChannel.Result result) {
        String key = call.argument("key");
        if (TextUtils.isEmpty(key)) {
            LG.e(TAG, "key为空");
        } else {
            // An absent key returns the default "", so Flutter cannot distinguish a key that was
            // never stored from one stored as an empty string.
            String value = SPUtil.get(key, "");
            result.success(value);
        }
    }

    /**
     * Stores the "value" argument under "key"; an empty key skips the write and only logs.
     */
    private void putString(MethodCall call, MethodChannel.Result result) {
        String key = call.argument("key");
        String value = call.argument("value");
        if (TextUtils.isEmpty(key)) {
            LG.e(TAG, "key为空");
        } else {
            SPUtil.put(key, value);
        }
    }

    private void getInt(MethodCall call, MethodChannel.Result result) {
        String key = call.argument("key");
        if (TextUtils.isEmpty(key)) {
            LG.e(TAG, "key为空");
        } else {
            // An absent key yields -1, so a stored -1 and a missing entry look the same to
            // Flutter.
            int value = SPUtil.get(key, -1);
            result.success(value);
        }
    }

    private void putInt(MethodCall call, MethodChannel.Result result) {
        String key = call.argument("key");
        // The Dart integer arrives through the standard codec and is cast to Integer before the
        // key is checked.
        int value = (Integer) call.argument("value");
        if (TextUtils.isEmpty(key)) {
            LG.e(TAG, "key为空");
        } else {
            SPUtil.put(key, value);
        }
    }


    /**
     * 获取环境相关
     */
    private void getUrlHost(MethodChannel.Result result) {
        // The fallback host is returned whenever nothing is stored under "KEY_SERVER_CONFIG", so
        // the empty branch below is reached only when an empty string was stored explicitly.
        String host = SPUtil.get("KEY_SERVER_CONFIG", "https://server.example");
        if (TextUtils.isEmpty(host)) {
            LG.e(TAG, "host为空");
        } else {
            result.success(host);
        }
    }


}
