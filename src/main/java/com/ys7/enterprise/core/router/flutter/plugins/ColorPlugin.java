/*
 * Answers Flutter's theme-colour query over a method channel on the engine's Dart executor. The
 * constructor opens the channel under the given name and installs this object as its handler, so
 * no call is answered before construction. The "getThemeColor" call always receives the same fixed
 * colour string.
 */
package com.ys7.enterprise.core.router.flutter.plugins;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ColorPlugin implements MethodChannel.MethodCallHandler {
    private final static String TAG = "ColorPlugin";
    private static final String METHOD_GET_THEME_COLOR = "getThemeColor";
    private String mChannelName;
    private MethodChannel mMethodChannel;

    public ColorPlugin(String channelName, FlutterEngine flutterEngine) {
        mChannelName = channelName;
        // Dart code reaches this handler only through a channel created with this exact name on
        // the same engine.
        mMethodChannel = new MethodChannel(flutterEngine.getDartExecutor(), mChannelName);
        mMethodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // The reply is a constant, so the native side and Flutter show the same colour without
        // reading any stored setting.
        switch (call.method) {
            case METHOD_GET_THEME_COLOR:
                result.success("#3E80FF");
                break;
            default:
                break;
        }
    }


}
