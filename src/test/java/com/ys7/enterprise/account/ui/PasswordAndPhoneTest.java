package com.ys7.enterprise.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.account.AccountTestSupport;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.core.event.ModifyUserInfoEvent;
import com.ys7.enterprise.tools.MMKVUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.AccountExtraEndpoints;
import server.State;

/** A forgotten password reset through the SMS code; the phone number changed in three steps. */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndPhoneTest {

    @Before
    public void setUp() {
        MMKVUtil.setAlreadyShowPrivacy(true);
        AccountTestSupport.prepare();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aForgottenPasswordIsResetAndLoginOpens() {
        State.User user = State.userByPhone(State.PHONE);
        String before = user.password;
        Bundle extras = new Bundle();
        extras.putString("EXTRA_PHONE_NUMBER", State.PHONE);
        Activity a = Jobs.open("/account/ForgetPasswordActivity", extras);
        try {
            AccountTestSupport.click(a.findViewById(R.id.btnNext));
            shadowOf(Looper.getMainLooper()).idle();
            // the new password, twice: a mismatch is refused first
            type(a, R.id.etPasswordNew1, "newpass99");
            type(a, R.id.etPasswordNew2, "newpass98");
            AccountTestSupport.click(a.findViewById(R.id.btnNext));
            assertEquals(a.getString(R.string.ys_forget_password_check_password_fail), ShadowToast.getTextOfLatestToast());
            type(a, R.id.etPasswordNew2, "newpass99");
            AccountTestSupport.click(a.findViewById(R.id.btnNext));
            shadowOf(Looper.getMainLooper()).idle();
            // the SMS step: the captcha passes and the code is sent to the phone
            AccountTestSupport.click(a.findViewById(R.id.tvSendCode));
            assertTrue(Jobs.waitFor(() -> AccountExtraEndpoints.smsSent.containsKey(State.PHONE)));
            type(a, R.id.etCode, AccountExtraEndpoints.SMS_CODE);
            a.findViewById(R.id.btnConfirm).performClick();
            Intent next = Screens.next(5000);
            assertNotNull(next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("newpass99", user.password);
            assertTrue(a.isFinishing());
        } finally {
            user.password = before;
        }
    }

    public static class Events {
        final List<ModifyUserInfoEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(ModifyUserInfoEvent e) {
            seen.add(e);
        }
    }

    @Test
    public void thePhoneIsChangedAfterBothCodes() {
        Jobs.loggedIn();
        AccountTestSupport.prepare();
        State.User user = State.userByPhone(State.PHONE);
        String newPhone = "13700001111";
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            Bundle extras = new Bundle();
            extras.putString("EXTRA_PHONE_NUMBER", State.PHONE);
            Activity old = Jobs.open("/account/AlterPhoneSmsActivity", extras);
            AccountTestSupport.click(old.findViewById(R.id.tvSendCode));
            assertTrue(Jobs.waitFor(() -> AccountExtraEndpoints.smsSent.containsKey(State.PHONE)));
            type(old, R.id.etCode, AccountExtraEndpoints.SMS_CODE);
            AccountTestSupport.click(old.findViewById(R.id.btnConfirm));
            Intent next = Screens.next(5000);
            assertNotNull(next);
            assertEquals(AlterPhoneActivity.class.getName(), next.getComponent().getClassName());

            Activity enter = Screens.start(next);
            type(enter, R.id.etPhone, newPhone);
            enter.findViewById(R.id.btnNext).performClick();
            Activity check = Screens.start(Screens.next(5000));
            // the screen sends the code to the new phone as it opens
            assertTrue(Jobs.waitFor(() -> AccountExtraEndpoints.smsSent.containsKey(newPhone)));
            type(check, R.id.etCode, AccountExtraEndpoints.SMS_CODE);
            AccountTestSupport.click(check.findViewById(R.id.btnConfirm));
            assertTrue(Jobs.waitFor(check::isFinishing));
            assertEquals(newPhone, user.mobile);
            assertEquals(1, events.seen.size());
        } finally {
            EventBus.getDefault().unregister(events);
            user.mobile = State.PHONE;
            user.loginName = State.PHONE;
        }
    }
}
