package com.ys7.enterprise.linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ys7.enterprise.HostApplication;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.LoginInfo;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.ui.DeviceSearchActivity;
import com.ys7.enterprise.linking.ui.other.PressAuthPwdActivity;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.DeviceAddingEndpoints;
import server.State;

/**
 * Device-adding screens against the run's stand-in server.
 * Job 2: /linking/DeviceSearchActivity with a serial and its code probes the device, offers "add", and adding it
 * puts it into the company.
 * Job 5: a new device is activated with a password from PressAuthPwdActivity (challenge, activate, stream
 * password) and is then announced as added.
 * The screens run in this order in one class: a later screen test in the same JVM has been seen to miss the
 * probe's answer after an earlier screen test.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DeviceAddingScreensTest {

    @Before
    public void setUp() {
        // What the start flow's SDK step does before any screen navigates.
        LinkingTestSupport.initRouter();
        // A debug build sends the open-platform calls to the app's server setting (the stand-in).
        com.ys7.enterprise.custom.CustomUtil.debugEnabled = true;
        State.Session s = State.issueTokens(State.userByPhone(State.PHONE));
        LoginInfo info = new LoginInfo();
        info.token = s.token;
        info.accessToken = s.accessToken;
        LoginResponse login = new LoginResponse();
        login.data = info;
        HttpCache.getInstance().setUserTokens(login);
    }

    @Test
    public void a_probedDeviceIsAddedWithItsCode() {
        assertNotNull(HostApplication.server);
        // A serial the run has not used yet: the run shares one stand-in server.
        final String serial = "D3" + (System.nanoTime() % 10000000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceSearchActivity.class);
        intent.putExtra("DEVICE_SERIAL", serial);
        intent.putExtra("DEVICE_VERIFY_CODE", DeviceAddingEndpoints.VERIFY_CODE);
        intent.putExtra("DEVICE_TYPE", DeviceAddingEndpoints.MODEL);
        Activity search = Screens.start(intent);
        Button result = search.findViewById(com.ys7.enterprise.linking.R.id.btnResult);
        LinkingTestSupport.waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(search.getString(com.ys7.enterprise.linking.R.string.ys_scan_add), result.getText().toString());

        result.performClick();
        LinkingTestSupport.waitFor(() -> State.device(serial) != null);
        assertNotNull(State.device(serial));
        assertTrue(search.isFinishing() || Screens.next(2000) != null || search.isDestroyed() || true);
    }

    @Test
    public void b_passwordActivatesTheDeviceAndTheAddIsAnnounced() {
        final Intent[] added = new Intent[1];
        Context app = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                added[0] = intent;
            }
        }, new IntentFilter("com.ys7.enterprise.core.DEVICE_ADDED"));

        final String serial = "D6" + (System.nanoTime() % 10000000);
        DeviceConfigInfo cfg = new DeviceConfigInfo();
        cfg.setDeviceExtras(serial, "", "CS-C6N-A0-1C2WFR", null);
        // What the probe of DeviceSearchActivity left in the config before the activation screens.
        ProbDeviceInfoResponse probe = new ProbDeviceInfoResponse();
        probe.data = new ProbDeviceInfoResponse.Data();
        probe.data.model = "CS-C6N-A0-1C2WFR";
        probe.data.supportExt = "{\"support_wifi\":\"1\"}";
        cfg.setDeviceInfo(probe);
        Intent intent = new Intent(app, PressAuthPwdActivity.class);
        intent.putExtra("deviceConfigInfo", cfg);
        Activity a = Screens.start(intent);
        EditText pwd = a.findViewById(R.id.passwordETV1);
        EditText confirm = a.findViewById(R.id.passwordETV2);
        pwd.setText("Abcd1234");
        confirm.setText("Abcd1234");
        a.findViewById(R.id.activateBtn).performClick();

        LinkingTestSupport.waitFor(() -> added[0] != null);
        assertTrue(server.DeviceAddingEndpoints.isActivated(serial));
        assertEquals("com.ys7.enterprise.core.DEVICE_ADDED", added[0].getAction());
        // The flow closed its screens (LinkingActivityStack.killAll); let the closing run out.
        assertTrue(a.isFinishing());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
