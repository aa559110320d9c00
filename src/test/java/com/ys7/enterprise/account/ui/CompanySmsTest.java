package com.ys7.enterprise.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.account.AccountTestSupport;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.core.event.CompanyTransferEvent;
import com.ys7.enterprise.core.event.DissolutionCompanyEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.AccountExtraEndpoints;
import server.State;

/** The company is handed over, or its dissolution confirmed, with the SMS code sent to the owner. */
@RunWith(RobolectricTestRunner.class)
public class CompanySmsTest {

    public static class Events {
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(CompanyTransferEvent e) {
            seen.add(e);
        }

        @Subscribe
        public void on(DissolutionCompanyEvent e) {
            seen.add(e);
        }
    }

    private final Events events = new Events();
    private String key;

    @Before
    public void setUp() {
        Jobs.loggedIn();
        AccountTestSupport.prepare();
        key = "company:" + State.userByPhone(State.PHONE).id;
        AccountExtraEndpoints.smsSent.remove(key);
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    private static void type(Activity a, String code) {
        ((EditText) a.findViewById(R.id.etCode)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCompanyIsTransferredWithTheCode() {
        Bundle extras = new Bundle();
        extras.putLong("EXTRA_COMPANY_ID", 100);
        extras.putString("EXTRA_PHONE_NUMBER", State.PHONE);
        Activity a = Jobs.open("/account/CompanyTransferSmsActivity", extras);
        AccountTestSupport.click(a.findViewById(R.id.tvSendCode));
        assertTrue(Jobs.waitFor(() -> AccountExtraEndpoints.smsSent.containsKey(key)));
        // a wrong code comes back as the server's message
        type(a, "000000");
        a.findViewById(R.id.btnConfirm).performClick();
        assertTrue(Jobs.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(a, AccountExtraEndpoints.SMS_CODE);
        AccountTestSupport.click(a.findViewById(R.id.btnConfirm));
        assertTrue(Jobs.waitFor(a::isFinishing));
        assertEquals(1, events.seen.size());
        assertTrue(server.StubServer.seen().stream().anyMatch(s -> s.path.equals("/api/user/company/transfer")));
    }

    @Test
    public void theDissolutionCodeIsSentOnOpenAndPassedBack() {
        Bundle extras = new Bundle();
        extras.putLong("EXTRA_DISSOLUTION_COMPANY", 100);
        Activity a = Jobs.open("/account/CompanyDeleteSmsActivity", extras);
        assertTrue(Jobs.waitFor(() -> AccountExtraEndpoints.smsSent.containsKey(key)));
        type(a, AccountExtraEndpoints.SMS_CODE);
        a.findViewById(R.id.btnConfirm).performClick();
        assertTrue(a.isFinishing());
        assertEquals(1, events.seen.size());
        assertEquals(AccountExtraEndpoints.SMS_CODE, ((DissolutionCompanyEvent) events.seen.get(0)).code);
    }
}
