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

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.linking.LinkingTestSupport;
import com.ys7.enterprise.iot_linking.ui.IoTCheckLinkedActivity;
import com.ys7.enterprise.iot_linking.ui.IoTDeviceInitActivity;
import com.ys7.enterprise.iot_linking.ui.IoTLinkedSuccessActivity;
import com.ys7.enterprise.iot_linking.ui.IoTSelectWifiActivity;
import com.ys7.enterprise.iot_linking.ui.IoTToConnectActivity;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * IoT setup without the screens: a setup token, the device behind its hotspot and the networks it sees, handing it a
 * network, and the cloud then knowing the device (what IoTCheckLinkedActivity polls for).
 */
@RunWith(RobolectricTestRunner.class)
// The stand-in device stays on line for the rest of the run once set up: the check before the setup runs first.
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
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

    private static Intent next(Class<?> expected) {
        Intent intent = Screens.next(5000);
        assertNotNull("expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** As a web page starts it: the device's hotspot, the office Wi-Fi picked, and the listener gets the serial. */
    @Test
    public void setupScreensHandTheListenerTheJoinedDevice() {
        Jobs.loggedIn();
        LinkingTestSupport.onWifi("EZVIZ_IOT_0001");
        final DeviceSerialInfo[] joined = new DeviceSerialInfo[1];
        // The web page's screen is the caller (YsHybridFragment passes its activity).
        Activity page = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        com.ys7.enterprise.iot_linking.EZIoTLinking.startConfigWifi(page, info -> joined[0] = info);

        Activity init = Screens.start(next(IoTDeviceInitActivity.class));
        LinkingTestSupport.tap(init.findViewById(R.id.checkBox));
        LinkingTestSupport.tap(init.findViewById(R.id.btnNext));

        Activity connect = LinkingTestSupport.startOnWifi(next(IoTToConnectActivity.class));
        LinkingTestSupport.tap(connect.findViewById(R.id.btnNext));
        Intent settings = Screens.next(2000);
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, settings.getAction());
        // Back from the settings, on the device's hotspot.
        shadowOf(connect).receiveResult(settings, Activity.RESULT_OK, null);

        Activity select = Screens.start(next(IoTSelectWifiActivity.class));
        RecyclerView list = select.findViewById(R.id.recycler_view);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        LinkingTestSupport.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.input_edit_text)).setText("office-pass");
        pwd.findViewById(R.id.btnEzDialogNeutral).performClick();

        Screens.start(next(IoTCheckLinkedActivity.class));
        Activity success = Screens.start(next(IoTLinkedSuccessActivity.class));
        LinkingTestSupport.tap(success.findViewById(R.id.btnNext));
        assertNotNull(joined[0]);
        assertNotNull(joined[0].getDeviceSerial());
    }
}
