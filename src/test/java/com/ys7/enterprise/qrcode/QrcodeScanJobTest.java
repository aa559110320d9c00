package com.ys7.enterprise.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.linking.LinkingTestSupport;
import com.ys7.enterprise.linking.ui.DeviceSearchActivity;
import com.ys7.enterprise.workbench.ui.EnterDeviceSerialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** /qrcode/CaptureActivity reads a code (the camera stood in) and opens what the code is for. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeScanJobTest {

    @Before
    public void setUp() {
        Jobs.loggedIn();
        LinkingTestSupport.onWifi("Office-WiFi");
    }

    @org.junit.After
    public void tearDown() {
        // Lets the screens' pending work run out.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the scanner as the callers do, lets the camera read text, and returns the screen it leads to. */
    private static Intent scan(String text) {
        Activity capture = Jobs.open("/qrcode/CaptureActivity", null);
        ((ZXingScannerView) capture.findViewById(R.id.scanner)).deliverResult(text);
        return Screens.next(5000);
    }

    @Test
    public void aDeviceCodeOpensTheDeviceSearchWithItsSerialCodeAndModel() {
        Intent next = scan("www.example\nD50000077\nABCDEF\nCS-C6N-A0-1C2WFR");
        assertNotNull(next);
        assertEquals(DeviceSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D50000077", next.getStringExtra("DEVICE_SERIAL"));
        assertEquals("ABCDEF", next.getStringExtra("DEVICE_VERIFY_CODE"));
        assertEquals("CS-C6N-A0-1C2WFR", next.getStringExtra("DEVICE_TYPE"));
    }

    @Test
    public void linksOpenLoginJoinOrWebAndManualInputOpensTheSerialEntry() {
        // the PC's login code: the download page the server's web settings name, with the login's uuid
        Intent login = scan(com.ys7.enterprise.http.constant.HttpCache.getInstance().getHost() + "/0tgzh?uuid=U123&from=pc");
        assertEquals("U123", login.getStringExtra("uuid"));
        assertTrue(login.getComponent().getClassName().endsWith("QrLoginActivity"));

        Intent join = scan("https://app.example/h5/custom-download.html?inviteCode=ABC123&companyName=Acme");
        assertEquals("ABC123", join.getStringExtra("inviteCode"));
        assertTrue(join.getComponent().getClassName().endsWith("JoinCompanyActivity"));

        Intent web = scan("https://www.partner.example/page");
        assertEquals("https://www.partner.example/page", web.getStringExtra("URL"));
        assertTrue(web.getComponent().getClassName().endsWith("YsWebActivity"));

        Activity capture = Jobs.open("/qrcode/CaptureActivity", null);
        capture.findViewById(R.id.llInputDeviceSerial).performClick();
        Intent manual = Screens.next(2000);
        assertEquals(EnterDeviceSerialActivity.class.getName(), manual.getComponent().getClassName());
        // 确定 with nothing typed: a finger's tap sends no serial
        View confirm = Screens.start(manual).findViewById(R.id.tvComfirm);
        int before = server.StubServer.seen().size();
        long t = android.os.SystemClock.uptimeMillis();
        confirm.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        confirm.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Screens.next(1000);
        assertTrue(server.StubServer.seen().subList(before, server.StubServer.seen().size()).stream().noneMatch(r -> r.path.equals("/api/resource/device/app")));
    }

    @Test
    public void aDeviceAlreadyAddedOnlyShowsTheServersMessage() {
        // C00000001 is a seeded device of the company: the probe answers 20017.
        Activity capture = Jobs.open("/qrcode/CaptureActivity", null);
        ((ZXingScannerView) capture.findViewById(R.id.scanner)).deliverResult("www.example\nC00000001\nABCDEF\nCS-C6N-A0-1C2WFR");
        Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("probe 20017", ShadowToast.getTextOfLatestToast());
        assertTrue(!capture.isFinishing());
    }
}
