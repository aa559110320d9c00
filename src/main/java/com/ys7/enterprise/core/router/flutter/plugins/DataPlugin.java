/*
 * Relays keyed messages between Flutter and native code over one method channel. A
 * "sendDataToNative" call carries a "key" and a "data" string. parseData dispatches on the key to
 * do one of three things: store a chosen video monitor group and post it on EventBus, post an
 * organisation-request-complete event, or refresh the login token on an io thread. After a
 * successful refresh, Flutter is notified through sendDataToFlutter on the main thread under the
 * method "sendDataToFlutter". Other method names and unknown keys cause no action.
 */
package com.ys7.enterprise.core.router.flutter.plugins;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ys7.enterprise.core.event.OrgRequestCompleteEvent;
import com.ys7.enterprise.core.router.flutter.event.VideoMonitorGroupEvent;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.tools.SPUtil;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DataPlugin implements MethodChannel.MethodCallHandler {
    private final static String TAG = "DataPlugin";
    public static final String METHOD_SEND_DATA_TO_FLUTTER = "sendDataToFlutter";
    public static final String METHOD_SEND_DATA_TO_NATIVE = "sendDataToNative";

    /**
     * These strings are matched against the "key" argument in parseData, except KEY_TOKEN_REFRESH,
     * which parseData never dispatches on and which is only sent out to Flutter after a refresh.
     */
    public static final String KEY_VIDEO_MONITOR_GROUP_COMMIT = "key_video_monitor_group_commit";
    public static final String KEY_TOKEN_EXPIRY = "key_token_expiry";
    public static final String KEY_TOKEN_REFRESH = "key_token_refresh_complete";
    public static final String KEY_GROUP_REQUEST_COMPLETE = "key_group_request_complete";
    private String mChannelName;
    private MethodChannel mMethodChannel;

    public DataPlugin(String channelName, FlutterEngine flutterEngine) {
        mChannelName = channelName;
        mMethodChannel = new MethodChannel(flutterEngine.getDartExecutor(), mChannelName);
        mMethodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        final String methodName = call.method;
        boolean isValid = !TextUtils.isEmpty(methodName);
        if (methodName.equals(METHOD_SEND_DATA_TO_NATIVE) & isValid) {
            parseData(call);
        }
    }

    private void parseData(MethodCall call) {
        String key = call.argument("key");
        String value = call.argument("data");
        // Both arguments must be non-empty for every key, even KEY_GROUP_REQUEST_COMPLETE and
        // KEY_TOKEN_EXPIRY, whose data value is never read.
        if (key == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            LG.e(TAG, "数据为空");
            return;
        }
        switch (key) {
            case KEY_VIDEO_MONITOR_GROUP_COMMIT:
                composeMonitorGroup(value);
                break;
            case KEY_GROUP_REQUEST_COMPLETE:
                System.out.println("分组请求完成");
                EventBus.getDefault().post(new OrgRequestCompleteEvent());
                break;
            case KEY_TOKEN_EXPIRY:
                // The synchronous refresh would block the caller, so it is handed to the io
                // scheduler and parseData returns at once.
                Schedulers.io().scheduleDirect(this::flutterRefreshToken);
                break;
            default:
                break;
        }
    }

    private void flutterRefreshToken() {
        try {
            // The refresh blocks, so it runs on an io thread, and Flutter is told on the main thread.
            // Any exception is printed and swallowed, so Flutter hears nothing when the refresh throws.
            LoginResponse response = UserApi.refreshTokenSync(HttpCache.getInstance().getRefreshToken());
            // 返回结果中含有token，只记录是否成功
            Log.e(TAG, "刷新token返回结果:" + (response != null && response.succeed()));
            if (response != null && response.succeed()) {
                // The new tokens are saved before the notice is queued, so the notice reaches
                // Flutter only after the cache update.
                HttpCache.getInstance().setUserTokens(response);
                Log.e(TAG, "刷新token成功");
                Map<String, Object> map = new HashMap<>();
                map.put("key", KEY_TOKEN_REFRESH);
                map.put("data", "");
                // Flutter method channel calls must be made on the platform main thread, so the
                // send is posted there from the io thread.
                AndroidSchedulers.mainThread().scheduleDirect(() -> sendDataToFlutter(METHOD_SEND_DATA_TO_FLUTTER, map));
            } else {
                Log.e(TAG, "刷新token失败");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void composeMonitorGroup(String value) {
        if (TextUtils.isEmpty(value)) {
            LG.e(TAG, "分组选择为空");
            return;
        }
        // The data string is parsed as JSON into a VideoMonitorGroupEvent; the serial and name are
        // stored in SPUtil with the monitor type set to 2, so the selection persists, and the same
        // event object is then posted.
        VideoMonitorGroupEvent event = new Gson().fromJson(value, VideoMonitorGroupEvent.class);
        SPUtil.put("key_video_monitor_type", 2);
        SPUtil.put("key_video_monitor_group_serial", event.serial);
        SPUtil.put("key_video_monitor_group_name", event.name);

        EventBus.getDefault().post(event);
    }


    /**
     * The first argument becomes the method name on the Dart side, not a map key; the map supplies
     * the "key" and "data" entries, for example key "key_token_refresh_complete" with data "".
     */
    public void sendDataToFlutter(String key, Map<String, Object> value) {
        mMethodChannel.invokeMethod(key, value);
    }

}
