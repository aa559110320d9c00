package com.ys7.enterprise.core.router.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.core.router.flutter.plugins.PluginManager;
import com.ys7.enterprise.core.router.flutter.ui.FlutterViewActivity;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.tools.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import server.AccountEndpoints;
import server.State;
import server.StubServer;

/** The Flutter pages open on their route with their data, and Dart's calls to the app's plugins are answered. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPagesJobTest {

    private static Bundle extras() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_ROUTE_PATH", "/videoMonitorGroup");
        extras.putString("EXTRA_DATA", "{\"companyId\":100}");
        return extras;
    }

    private static List<Object> call(FlutterEngine engine, String channel, String method, Map<String, Object> args) {
        List<Object> answers = new ArrayList<>();
        engine.getDartExecutor().getMethodCallHandler(channel).onMethodCall(new MethodCall(method, args), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answers.add("error " + errorCode);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        });
        return answers;
    }

    @Test
    public void flutterViewPageAnswersDartCalls() {
        Jobs.loggedIn();
        FlutterViewActivity page = (FlutterViewActivity) Jobs.open("/flutter/view", extras());
        FlutterEngine engine = page.getFlutterEngine();
        assertEquals("/videoMonitorGroup?{\"companyId\":100}", engine.getNavigationChannel().getInitialRoute());

        assertEquals(HttpCache.getInstance().getToken(), call(engine, PluginManager.CHANNEL_SP, "getToken", null).get(0));
        assertEquals(HttpCache.getInstance().getHost(), call(engine, PluginManager.CHANNEL_SP, "getHost", null).get(0));
        Map<String, Object> put = new HashMap<>();
        put.put("key", "flutter_key");
        put.put("value", "v1");
        call(engine, PluginManager.CHANNEL_SP, "putString", put);
        put.remove("value");
        assertEquals("v1", call(engine, PluginManager.CHANNEL_SP, "getString", put).get(0));
        assertEquals("#3E80FF", call(engine, PluginManager.CHANNEL_COLOR, "getThemeColor", null).get(0));

        Map<String, Object> group = new HashMap<>();
        group.put("key", "key_video_monitor_group_commit");
        group.put("data", "{\"serial\":\"200\",\"name\":\"研发部\"}");
        assertTrue(call(engine, PluginManager.CHANNEL_DATA, "sendDataToNative", group).isEmpty());
        assertEquals(2, SPUtil.get("key_video_monitor_type", -1));
        assertEquals("研发部", SPUtil.get("key_video_monitor_group_name", ""));
    }

    @Test
    public void aTokenExpiryFromDartIsRefreshedWhileTheMainThreadGoesOnAndDartIsTold() {
        Jobs.loggedIn();
        FlutterEngine engine = ((FlutterViewActivity) Jobs.open("/flutter/view", extras())).getFlutterEngine();
        String expired = HttpCache.getInstance().getToken();
        // the server answers the refresh once Dart's call has returned
        CountDownLatch returned = new CountDownLatch(1);
        StubServer.route("POST", "/api/user/app/refresh/token", r -> {
            returned.await(5, TimeUnit.SECONDS);
            State.User user = State.userByPhone(State.PHONE);
            return StubServer.ok(AccountEndpoints.loginInfo(user, State.issueTokens(user)));
        });
        Map<String, Object> expiry = new HashMap<>();
        expiry.put("key", "key_token_expiry");
        expiry.put("data", "1");
        call(engine, PluginManager.CHANNEL_DATA, "sendDataToNative", expiry);
        assertEquals(expired, HttpCache.getInstance().getToken());
        returned.countDown();
        assertTrue(Jobs.waitFor(() -> engine.getDartExecutor().getSentToDart().stream().anyMatch(c -> "sendDataToFlutter".equals(c.method))));
        assertEquals("key_token_refresh_complete", ((Map<?, ?>) engine.getDartExecutor().getSentToDart().stream()
                .filter(c -> "sendDataToFlutter".equals(c.method)).findFirst().get().arguments).get("key"));
        assertNotEquals(expired, HttpCache.getInstance().getToken());
    }

    @Test
    public void flutterFragmentPageHostsTheRouteWithThePlugins() {
        Jobs.loggedIn();
        FragmentActivity page = (FragmentActivity) Jobs.open("/flutter/fragment", extras());
        Fragment fragment = page.getSupportFragmentManager().getFragments().get(0);
        FlutterEngine engine = ((FlutterFragment) fragment).provideFlutterEngine(RuntimeEnvironment.getApplication());
        assertEquals("/videoMonitorGroup?{\"companyId\":100}", engine.getNavigationChannel().getInitialRoute());
        assertEquals("1", call(engine, PluginManager.CHANNEL_SP, "getAccountSystem", null).get(0));
        int monitorType = SPUtil.get("key_video_monitor_type", -1);
        Map<String, Object> empty = new HashMap<>();
        empty.put("key", "key_video_monitor_group_commit");
        empty.put("data", "");
        call(engine, PluginManager.CHANNEL_DATA, "sendDataToNative", empty);
        // empty data is dropped
        assertEquals(monitorType, SPUtil.get("key_video_monitor_type", -1));
    }
}
