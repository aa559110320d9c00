package com.ys7.enterprise.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.ble.protocol.Protocol;
import com.ys7.enterprise.hybird.dsbridge.DWebView;
import com.ys7.enterprise.linking.LinkingTestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A web page pairs a Bluetooth lock and talks to it through the page bridge (BleBridge -> Lock70sWrapper ->
 * BleLockManager -> TerminalManager / BluetoothClient, frames of protocol.Protocol). The lock is a simulated
 * peripheral of the BLE stand-in that answers each request frame with a framed "ok:" reply.
 */
@RunWith(RobolectricTestRunner.class)
public class BleLockJobTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    @After
    public void tearDown() {
        BleManager.getInstance().removeAllPeripherals();
    }

    /** The page's call of a bridge method, as the page's script makes it. */
    private static JSONObject call(DWebView web, String method, String data, String callback) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        JSONObject args = new JSONObject().put("data", data).put("_dscbstub", callback);
        return new JSONObject((String) call.invoke(bridge, method, args.toString()));
    }

    @Test
    public void aPagePairsTheLockAndGetsItsAnswer() throws Exception {
        Jobs.loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        BluetoothDevice lock = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        shadowOf(lock).setName("LOCK_L0000001");
        final List<String> heard = Collections.synchronizedList(new ArrayList<>());
        BleManager.getInstance().addPeripheral(new BleDevice(lock), frame -> {
            String text = new Protocol().parse(frame).data;
            heard.add(text);
            return Protocol.packetize(100, ("ok:" + text).getBytes(StandardCharsets.UTF_8), Protocol.MODE_ACTIVE);
        });

        Bundle b = new Bundle();
        b.putString("URL", "http://127.0.0.1/h5/lock.html");
        Activity page = Jobs.open("/hybrid/YsWebActivity", b);
        DWebView web = page.findViewById(R.id.webView);

        assertEquals(0, call(web, "1.pairBLECode", "{\"st\":\"123456\",\"deviceSerial\":\"L0000001\"}", "cb1").getInt("code"));
        // The phone pairs with the lock: the system tells the app the bond is made.
        Intent bonded = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, lock)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING);
        RuntimeEnvironment.getApplication().sendBroadcast(bonded);
        Jobs.waitFor(() -> {
            String js = shadowOf(web).getLastEvaluatedJavascript();
            return js != null && js.contains("onNotifyCNTState");
        });
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("onNotifyCNTState"));

        call(web, "1.getIssueInfo", "unlock-1", "cb2");
        Jobs.waitFor(() -> {
            String js = shadowOf(web).getLastEvaluatedJavascript();
            return js != null && js.contains("cb2");
        });
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertEquals(Collections.singletonList("unlock-1"), heard);
        String encoded = Base64.encodeToString("ok:unlock-1".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        assertTrue(answer, answer.contains("\\\"code\\\":\\\"1\\\"") || answer.contains("\"code\":\"1\""));
        assertTrue(answer, answer.contains(encoded.substring(0, 8)));
    }
}
