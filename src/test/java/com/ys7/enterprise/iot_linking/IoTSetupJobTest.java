package com.ys7.enterprise.iot_linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.ezviz.http.model.AccessDeviceInfo;
import com.ezviz.http.model.ConfigToken;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.LoginInfo;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.iot_linking.data.EZException;
import com.ys7.enterprise.iot_linking.data.network.dto.DeviceSerialInfo;
import com.ys7.enterprise.iot_linking.data.repository.EZIoTSdkRepository;
import com.ys7.enterprise.iot_linking.data.repository.IoTNetworkRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.State;

/**
 * Job 10 without the screens: a setup token, the device behind its hotspot and the networks it sees, handing it a
 * network, and the cloud then knowing the device (what IoTCheckLinkedActivity polls for).
 */
@RunWith(RobolectricTestRunner.class)
public class IoTSetupJobTest {
    @Test
    public void deviceJoinsTheChosenWifiAndTheCloudKnowsIt() {
        LoginInfo info = new LoginInfo();
        info.token = State.issueTokens(State.userByPhone(State.PHONE)).token;
        LoginResponse login = new LoginResponse();
        login.data = info;
        HttpCache.getInstance().setUserTokens(login);

        ConfigToken token = EZIoTSdkRepository.getConfigToken().blockingFirst();
        AccessDeviceInfo device = EZIoTSdkRepository.getAccessDeviceInfo().blockingFirst();
        assertTrue(EZIoTSdkRepository.getWifiList().blockingFirst().size() > 0);

        try {
            IoTNetworkRepository.INSTANCE.fetchDeviceSerialInfo(device.devSubserial).blockingFirst();
            fail("the device is not on line before its setup");
        } catch (EZException expected) {
            // the cloud does not know the device yet
        }
        try {
            EZIoTSdkRepository.startConfig("not-a-token", token.registerUrl, "Office-WiFi", "pw").blockingFirst();
            fail("a token not handed out is refused");
        } catch (EZException expected) {
            // refused
        }

        assertTrue(EZIoTSdkRepository.startConfig(token.token, token.registerUrl, "Office-WiFi", "pw").blockingFirst());
        DeviceSerialInfo joined = IoTNetworkRepository.INSTANCE.fetchDeviceSerialInfo(device.devSubserial).blockingFirst();
        assertEquals(device.devSubserial, joined.getDeviceSerial());
    }
}
