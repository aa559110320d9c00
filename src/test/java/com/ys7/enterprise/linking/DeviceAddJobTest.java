package com.ys7.enterprise.linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.DeviceAddResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.DeviceAddingEndpoints;
import server.State;

/** Job 2: adding a device by serial through the app's API: a wrong verify code is refused, the right one adds it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddJobTest {
    @Before
    public void setUp() {
        LinkingTestSupport.login();
    }

    private DeviceAddResponse add(String serial, String code) {
        final DeviceAddResponse[] out = new DeviceAddResponse[1];
        DeviceApi.addDevice(serial, code, 200L, null, new YsCallback<DeviceAddResponse>() {
            @Override
            public void onNext(DeviceAddResponse response) {
                out[0] = response;
            }
        });
        LinkingTestSupport.waitFor(() -> out[0] != null);
        assertNotNull(out[0]);
        return out[0];
    }

    @Test
    public void wrongCodeIsRefusedAndTheRightOneAddsTheDevice() {
        final String serial = "D2" + (System.nanoTime() % 10000000);
        assertEquals("20010", add(serial, "XXXXXX").code);
        assertNull(State.device(serial));
        DeviceAddResponse ok = add(serial, DeviceAddingEndpoints.VERIFY_CODE);
        assertEquals("200", ok.code);
        assertEquals(1, ok.data.size());
        assertNotNull(State.device(serial));
    }

    @Test
    public void limitAndHighRiskCodesReachTheApp() {
        assertEquals("60045", add("LIMIT" + System.nanoTime() % 10000, DeviceAddingEndpoints.VERIFY_CODE).code);
        assertEquals("60058", add("RISK" + System.nanoTime() % 10000, DeviceAddingEndpoints.VERIFY_CODE).code);
    }
}
