package com.ys7.enterprise.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.HybridNavigator;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.core.ui.widget.WaitingDialog;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.hybird.dsbridge.DWebView;
import com.ys7.enterprise.hybird.ui.view.ShareChooseDialog;
import com.ys7.enterprise.hybird.ui.x5.feature.X5WebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/** The web container from its routes, with the page's calls into the app and the bridges behind them. */
@RunWith(RobolectricTestRunner.class)
public class HybridJobsTest {

    private String host;

    @Before
    public void setUp() {
        server.State.reset();
        Jobs.loggedIn();
        host = HttpCache.getInstance().getHost();
    }

    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** The page calls a native method through the bridge, as dsbridge's JS does; answers come back as JS. */
    public static JSONObject call(DWebView web, String method, String args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return new JSONObject((String) call.invoke(bridge, method, args));
    }

    static boolean js(WebView web, String part) {
        String js = shadowOf(web).getLastEvaluatedJavascript();
        return js != null && js.contains(part);
    }

    /** The page's call on the bridge's own thread (as the web view makes it); then each answer posted to the page, in turn. */
    static boolean heardAfter(DWebView web, String method, String args, String... parts) throws Exception {
        Thread page = new Thread(() -> {
            try {
                call(web, method, args);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        page.start();
        page.join(10000);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 100 && !main.isIdle(); i++) {
            main.runOneTask();
            String js = shadowOf(web).getLastEvaluatedJavascript();
            if (js != null && java.util.Arrays.stream(parts).allMatch(js::contains)) return true;
        }
        return false;
    }

    Activity web(String url) {
        Bundle extras = new Bundle();
        extras.putString("URL", url);
        extras.putBoolean("HIDE_TITLE", true);
        return Jobs.open("/hybrid/YsWebActivity", extras);
    }

    @Test
    public void serverPageGetsTokensDataAndOpensAppScreens() throws Exception {
        String url = host + "/device/h5/sanxiang";
        Activity page = web(url);
        DWebView web = find(page.getWindow().getDecorView(), DWebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        call(web, "getToken", "{\"_dscbstub\":\"cb1\"}");
        assertTrue(Jobs.waitFor(() -> js(web, "cb1") && js(web, HttpCache.getInstance().getToken())));

        call(web, "setData", "{\"data\":\"{\\\"key\\\":\\\"h5k\\\",\\\"data\\\":{\\\"a\\\":7}}\",\"_dscbstub\":\"cb2\"}");
        call(web, "getData", "{\"data\":\"h5k\",\"_dscbstub\":\"cb3\"}");
        assertTrue(Jobs.waitFor(() -> js(web, "cb3") && js(web, "a") && js(web, "7")));

        // add a device: the scan screen opens for a result, and what it scanned goes back to the page
        call(web, "addDevice", "{\"_dscbstub\":\"cb4\"}");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertTrue(scan.intent.getBooleanExtra("EXTRA_HYBRID_ADD_DEVICE", false));
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("hybrid_response", "{\"deviceSerial\":\"C00000009\"}"));
        assertTrue(Jobs.waitFor(() -> js(web, "cb4") && js(web, "C00000009")));

        call(web, "goMessagePage", "{\"data\":\"\"}");
        Intent messages = Screens.next(2000);
        assertEquals("com.ys7.enterprise.workbench.ui.MessageEntryActivity", messages.getComponent().getClassName());

        call(web, "openX5WebView", "{\"data\":\"https://pages.example/help\"}");
        Intent x5 = Screens.next(2000);
        assertEquals(X5WebViewActivity.class.getName(), x5.getComponent().getClassName());
        Activity plain = Screens.start(x5);
        assertEquals("https://pages.example/help", shadowOf(find(plain.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void otherSitesGetNoTokenNorData() throws Exception {
        DWebView web = find(web("https://service.example/selfhelp").getWindow().getDecorView(), DWebView.class);
        call(web, "getToken", "{\"_dscbstub\":\"cb1\"}");
        assertTrue(Jobs.waitFor(() -> js(web, "cb1")));
        assertFalse(js(web, HttpCache.getInstance().getToken()));
        call(web, "getAccessToken", "{\"_dscbstub\":\"cb2\"}");
        assertTrue(Jobs.waitFor(() -> js(web, "cb2")));
        assertFalse(js(web, HttpCache.getInstance().getEzAccessToken()));
    }

    @Test
    public void workbenchGetsTheWebFragmentFromTheHybridService() {
        YsBaseFragment fragment = ARouterServiceProvider.provide(HybridNavigator.HybridService.class, "/hybrid/service")
                .getHybridFragment();
        Bundle args = new Bundle();
        String url = host + "/workbench/h5";
        args.putString("URL", url);
        args.putBoolean("HIDE_TITLE", true);
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        DWebView web = find(fragment.getView(), DWebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void rnBridgeOpensRobotMessagesRepairAndTheDevicesMiniProgram() throws Exception {
        DWebView web = find(web(host + "/device/h5/robot").getWindow().getDecorView(), DWebView.class);
        call(web, "2.openMessagePage", "{\"data\":{\"messageType\":\"alarm\"},\"_dscbstub\":\"cb1\"}");
        Intent messages = Screens.next(2000);
        assertEquals("com.ys7.enterprise.message.ui.YsMessageBs1ListActivity", messages.getComponent().getClassName());
        assertEquals("alarm", messages.getStringExtra("messageType"));
        assertTrue(messages.getBooleanExtra("isBs1", false));

        call(web, "2.openDeviceRepairPage", "{\"data\":{\"deviceSerial\":\"R00000004\",\"deviceName\":\"扫地机器人\"},\"_dscbstub\":\"cb2\"}");
        Intent repair = Screens.next(2000);
        assertNotNull(repair);
        assertEquals("ezvizsaas://app/repair", repair.getDataString());
        assertEquals("R00000004", repair.getStringExtra("deviceSerial"));
        assertEquals("扫地机器人", repair.getStringExtra("deviceName"));
        android.content.pm.ResolveInfo page = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(repair, 0);
        assertEquals("com.videogo.sweepingrobot.saas.RepairsActivity", page.activityInfo.name);
        Activity repairPage = Screens.start(repair.setClassName(page.activityInfo.packageName, page.activityInfo.name));
        assertTrue(Screens.texts(repairPage).contains("扫地机器人"));

        int before = server.StubServer.seen().size();
        call(web, "2.openRNPage", "{\"data\":{\"pageType\":\"device\",\"info\":{\"deviceSerial\":\"C00000001\"}},\"_dscbstub\":\"cb3\"}");
        // the device's mini program: the mini-program module asks the server for the device's resources
        assertTrue(Jobs.waitFor(() -> server.StubServer.seen().subList(before, server.StubServer.seen().size()).stream()
                .anyMatch(r -> r.path.equals("/api/v3/devices/resources/C00000001"))));
    }

    @Test
    public void bleBridgeAsksForBluetoothAndReportsNoLockInReach() throws Exception {
        DWebView web = find(web(host + "/device/h5/lock").getWindow().getDecorView(), DWebView.class);
        call(web, "1.getBLEState", "{\"_dscbstub\":\"cb1\"}");
        assertTrue(Jobs.waitFor(() -> js(web, "cb1") && js(web, "3")));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION);
        // each pair code is tried with a scan; no lock answers, so the page hears pairState 0
        assertTrue(heardAfter(web, "1.pairBLECode",
                "{\"data\":\"{\\\"st\\\":\\\"1234,5678\\\",\\\"deviceSerial\\\":\\\"L00000001\\\"}\",\"_dscbstub\":\"cb2\"}",
                "onNotifyBLEPairState", "pairState", ":0"));
    }

    @Test
    public void pageSharesALinkThroughTheShareSheet() throws Exception {
        DWebView web = find(web(host + "/device/h5/share").getWindow().getDecorView(), DWebView.class);
        call(web, "shareUrl", "{\"data\":\"{\\\"url\\\":\\\"https://pages.example/a\\\",\\\"title\\\":\\\"说明\\\",\\\"description\\\":\\\"看看\\\"}\"}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareChooseDialog && sheet.isShowing());
        sheet.findViewById(R.id.tvShareMoments).performClick();
        Intent chooser = Screens.next(2000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("说明", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("看看") && text.contains("https://pages.example/a"));
    }

    @Test
    public void pageDownloadsAFileWithoutLeavingTheScreenBlocked() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity page = web(host + "/device/h5/files");
        call(find(page.getWindow().getDecorView(), DWebView.class), "downLoadFile",
                "{\"data\":\"https://pages.example/files/manual.pdf\",\"_dscbstub\":\"cb1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf((android.app.DownloadManager) page.getSystemService(android.content.Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof WaitingDialog && d.isShowing()));
    }
}
