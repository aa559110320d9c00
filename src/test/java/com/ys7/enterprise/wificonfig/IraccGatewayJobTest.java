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

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/**
 * Job 9: the air-conditioner gateway's LAN API is reached at the address of the setting KEY_IRACC_HOST (here the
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
}
