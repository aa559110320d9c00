package com.ys7.enterprise.wificonfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ys7.enterprise.HostApplication;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpSPKeys;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.wificonfig.api.IRACCApi;
import com.ys7.enterprise.wificonfig.api.request.IRACCWifiConfigRequest;
import com.ys7.enterprise.wificonfig.api.response.IRACCDeviceInfoResponse;
import com.ys7.enterprise.wificonfig.api.response.IRACCDeviceWifiListResponse;
import com.ys7.enterprise.wificonfig.api.response.IRACCWifiConfigResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.State;
import server.StubServer;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.linking.LinkingTestSupport;
import com.ys7.enterprise.wificonfig.ui.iracc.IRACCBindActivity;
import com.ys7.enterprise.wificonfig.ui.iracc.IRACCConnectActivity;
import com.ys7.enterprise.wificonfig.ui.iracc.IRACCStaticConstant;
import com.ys7.enterprise.wificonfig.ui.iracc.IRACCWifiConnectActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/**
 * The air-conditioner gateway's LAN API is reached at the address of the setting KEY_IRACC_HOST (here the
 * stand-in on 127.0.0.1): its details, the networks it sees, and the network chosen for it.
 */
@RunWith(RobolectricTestRunner.class)
public class IraccGatewayJobTest {
    private static void waitFor(Object[] box) {
        long end = System.currentTimeMillis() + 10000;
        while (box[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @org.junit.After
    public void tearDown() {
    }

    @Test
    public void gatewayAtTheSettingAnswersAndTakesTheWifi() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtil.init(app);
        SPUtil.putString(HttpSPKeys.IRACC_HOST_KEY, HostApplication.server.baseUrl());

        final Object[] info = new Object[1];
        IRACCApi.getDeviceInfo(new YsCallback<IRACCDeviceInfoResponse>() {
            @Override
            public void onNext(IRACCDeviceInfoResponse response) {
                info[0] = response;
            }
        });
        waitFor(info);
        assertNotNull(info[0]);
        assertEquals("IRACC0000001", ((IRACCDeviceInfoResponse) info[0]).dev_subserial);

        final Object[] list = new Object[1];
        IRACCApi.getWifiList(new YsCallback<IRACCDeviceWifiListResponse>() {
            @Override
            public void onNext(IRACCDeviceWifiListResponse response) {
                list[0] = response;
            }
        });
        waitFor(list);
        assertTrue(((IRACCDeviceWifiListResponse) list[0]).access_point_list.size() > 0);

        IRACCWifiConfigRequest request = new IRACCWifiConfigRequest();
        request.token = "t1";
        request.lbs_domain = "litedev.service.example";
        IRACCWifiConfigRequest.WifiInfoBean wifi = new IRACCWifiConfigRequest.WifiInfoBean();
        wifi.ssid = "Office-WiFi";
        wifi.password = "pw";
        request.wifi_info = wifi;
        final Object[] set = new Object[1];
        IRACCApi.configWifi(request, new YsCallback<IRACCWifiConfigResponse>() {
            @Override
            public void onNext(IRACCWifiConfigResponse response) {
                set[0] = response;
            }
        });
        waitFor(set);
        assertEquals(104, ((IRACCWifiConfigResponse) set[0]).status_code);

        boolean sawGateway = false;
        for (StubServer.Seen s : StubServer.seen()) {
            sawGateway |= "/AccessDevInfo".equals(s.path);
        }
        assertTrue(sawGateway);
    }

    /**
     * While the gateway is not bound yet, the bind screen checks it once each 5 s, also after it was left and came back;
     * the phone has a saved network without SSID (as a Passpoint one is).
     */
    @Test
    public void bindScreenChecksOnceEach5sUntilBound() {
        Jobs.loggedIn();
        RuntimeEnvironment.getApplication().getSystemService(android.net.wifi.WifiManager.class)
                .addNetwork(new android.net.wifi.WifiConfiguration());
        IRACCStaticConstant.subSerial = "IRACC0000002";
        int before = refreshChecks();
        org.robolectric.android.controller.ActivityController<IRACCBindActivity> bind =
                org.robolectric.Robolectric.buildActivity(IRACCBindActivity.class).setup();
        for (int second = 1; second <= 30; second++) {
            if (second % 10 == 0) {
                bind.pause().resume();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        bind.pause().stop().destroy();
        // about 30 s / 5 s, plus one check on each return
        int checks = refreshChecks() - before;
        assertTrue(checks + " checks", checks <= 10);
    }

    private static int refreshChecks() {
        int n = 0;
        for (StubServer.Seen s : StubServer.seen()) {
            n += "/api/resource/device/refresh".equals(s.path) ? 1 : 0;
        }
        return n;
    }

    /** From the web page's route: agree, join the gateway's hotspot, pick the office Wi-Fi, and the gateway is bound. */
    @Test
    public void gatewayIsSetUpThroughItsScreensAndBound() {
        Jobs.loggedIn();
        LinkingTestSupport.onWifi("Ezviz_VRV_0001");
        Activity init = Jobs.open("/wificonfig/IRACCInitActivity", null);
        assertFalse(init.findViewById(R.id.btnNext).isEnabled());
        LinkingTestSupport.tap(init.findViewById(R.id.checkBox));
        assertTrue(init.findViewById(R.id.btnNext).isEnabled());
        LinkingTestSupport.tap(init.findViewById(R.id.btnNext));

        Intent connect = Screens.next(2000);
        assertEquals(IRACCConnectActivity.class.getName(), connect.getComponent().getClassName());
        // The phone is on the gateway's hotspot: the screen reads the gateway and goes on.
        LinkingTestSupport.startOnWifi(connect);
        Intent wifi = Screens.next(5000);
        assertEquals(IRACCWifiConnectActivity.class.getName(), wifi.getComponent().getClassName());
        Activity pick = Screens.start(wifi);
        RecyclerView list = pick.findViewById(R.id.recycler);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(Screens.texts(pick).contains("Office-WiFi"));
        LinkingTestSupport.tap(list.findViewHolderForAdapterPosition(0).itemView);
        android.app.Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.etWifiPassword)).setText("office-pass");
        LinkingTestSupport.tap(pick, "确定");

        Intent bind = Screens.next(5000);
        assertEquals(IRACCBindActivity.class.getName(), bind.getComponent().getClassName());
        Screens.start(bind);
        Jobs.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(State.device("IRACC0000001"));
        Intent web = Screens.next(2000);
        // the app's host is written without a closing "/", as its own hosts are
        assertEquals(HostApplication.server.baseUrl() + "/device/h5/sanxiang", web.getStringExtra("URL"));
    }
}
