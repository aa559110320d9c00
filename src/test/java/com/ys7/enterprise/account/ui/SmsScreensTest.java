package com.ys7.enterprise.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ys7.enterprise.Screens;
import com.ys7.enterprise.account.AccountTestSupport;
import com.ys7.enterprise.account.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.AccountExtraEndpoints;
import server.State;

/** The new phone goes on to its SMS check; a terminal is bound, or removed, with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SmsScreensTest {

    @Before
    public void setUp() {
        AccountTestSupport.prepare();
    }

    private static void waitFor(BooleanSupplier done) {
        com.ys7.enterprise.Jobs.waitFor(done);
    }

    @Test
    public void theNewPhoneGoesOnWithTheFirstCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlterPhoneActivity.class);
        intent.putExtra("EXTRA_SMSCODE", "123456");
        Activity a = Screens.start(intent);
        ((EditText) a.findViewById(R.id.etPhone)).setText("13700000000");
        assertTrue(a.findViewById(R.id.btnNext).isEnabled());
        a.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("13700000000", next.getStringExtra("EXTRA_PHONE_NUMBER"));
        assertEquals("123456", next.getStringExtra("EXTRA_SMSCODE"));
    }

    @Test
    public void aTerminalIsBoundWithTheSmsCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminalAddSmsActivity.class);
        intent.putExtra("EXTRA_PHONE_NUMBER", State.PHONE);
        intent.putExtra("EXTRA_PASSWORD_MD5", State.PASSWORD);
        TerminalAddSmsActivity a = (TerminalAddSmsActivity) Screens.start(intent);
        AccountTestSupport.click(a.tvSendCode);
        waitFor(() -> AccountExtraEndpoints.smsSent.containsKey("terminal:" + State.userByPhone(State.PHONE).id));
        a.etCode.setText(AccountExtraEndpoints.SMS_CODE);
        a.btnConfirm.performClick();
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(1, AccountExtraEndpoints.terminals.get(State.userByPhone(State.PHONE).id).size());
    }

    public static class Deleted {
        String sign;

        @org.greenrobot.eventbus.Subscribe
        public void on(com.ys7.enterprise.core.event.TerminalDeleteEvent e) {
            sign = e.sign;
        }
    }

    @Test
    public void aBoundTerminalIsRemovedAndTheCallerIsTold() {
        com.ys7.enterprise.Jobs.loggedIn();
        AccountTestSupport.prepare();
        long id = State.userByPhone(State.PHONE).id;
        AccountExtraEndpoints.terminals.computeIfAbsent(id, k -> new java.util.ArrayList<>()).add("old-phone");
        Deleted deleted = new Deleted();
        org.greenrobot.eventbus.EventBus.getDefault().register(deleted);
        try {
            // as the terminal list opens it: the name, the sign and the password digest (null here, see LoginFlowTest)
            android.os.Bundle extras = new android.os.Bundle();
            extras.putString("EXTRA_CNAME", "旧手机");
            extras.putString("EXTRA_SIGN", "old-phone");
            extras.putString("EXTRA_PASSWORD_MD5", null);
            TerminalDeleteSmsActivity a = (TerminalDeleteSmsActivity) com.ys7.enterprise.Jobs.open("/account/TerminalDeleteSmsActivity", extras);
            AccountTestSupport.click(a.tvSendCode);
            waitFor(() -> AccountExtraEndpoints.smsSent.containsKey("terminal:" + id));
            a.etCode.setText(AccountExtraEndpoints.SMS_CODE);
            AccountTestSupport.click(a.btnConfirm);
            waitFor(a::isFinishing);
            assertTrue(a.isFinishing());
            assertEquals("old-phone", deleted.sign);
            assertFalse(AccountExtraEndpoints.terminals.get(id).contains("old-phone"));
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(deleted);
        }
    }
}
