// Stand-in for the mini-program SDK's entry point com.videogo.ysmp.api.Ysmp. navigateTo opens the mini-program
// page (YsmpReactActivity) with the given parameters; the product configs asked for are kept; events to JS are
// recorded. No JS runs here.
package com.videogo.ysmp.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.core.YsmpReactActivity;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Ysmp {
    private static final List<ConfigRequestParamModel> sResolvedConfigs = new CopyOnWriteArrayList<>();
    private static final List<String[]> sSentEvents = new CopyOnWriteArrayList<>();
    private static boolean sPreloaded;

    public static boolean navigateTo(Bundle params) {
        Application application = YsmpConfig.getInstance().getApplication();
        if (application == null || params == null || params.getString("biz") == null) {
            return false;
        }
        Intent intent = new Intent(application, YsmpReactActivity.class);
        intent.putExtras(params);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
        return true;
    }

    public static boolean navigateTo(ReadableMap params) {
        return navigateTo(Arguments.toBundle(params));
    }

    public static void resolveMiniProgramConfigs(List<ConfigRequestParamModel> configs) {
        sResolvedConfigs.addAll(configs);
    }

    public static List<ConfigRequestParamModel> getResolvedConfigs() {
        return sResolvedConfigs;
    }

    public static void preload(Application application) {
        sPreloaded = true;
    }

    public static boolean isPreloaded() {
        return sPreloaded;
    }

    public static void sendEvent(String eventName, String data) {
        sSentEvents.add(new String[]{eventName, data});
    }

    public static boolean isYsmpProcess(Context context) {
        return false;
    }
}
