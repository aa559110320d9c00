package com.ys7.enterprise.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.account.AccountTestSupport;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.tools.MMKVUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AccountExtraEndpoints;
import server.State;

/** Register with the SMS code the captcha step sends (the sub-account upgrade: LoginFlowTest). */
@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {

    @Before
    public void setUp() {
        MMKVUtil.setAlreadyShowPrivacy(true);
        AccountTestSupport.prepare();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aNewPhoneRegistersFromTheLoginWithTheSmsCodeAndLogsIn() {
        String phone = "13611112222";
        LoginActivity login = (LoginActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.etUsername.setText(phone);
        AccountTestSupport.click(login.findViewById(R.id.tvRegister));
        Intent next = Screens.next(2000);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        Activity a = Screens.start(next);
        assertEquals(phone, ((EditText) a.findViewById(R.id.etPhone)).getText().toString());
        AccountTestSupport.click(a.findViewById(R.id.tvGetCode));
        assertTrue(Jobs.waitFor(() -> AccountExtraEndpoints.smsSent.containsKey(phone)));
        assertTrue(Jobs.waitFor(() -> ShadowToast.showedToast("已发送至" + phone)));
        assertFalse(a.findViewById(R.id.tvGetCode).isEnabled());

        type(a, R.id.etPassword, "abc12345");
        type(a, R.id.etCode, AccountExtraEndpoints.SMS_CODE);
        assertFalse(a.findViewById(R.id.btnRegister).isEnabled());
        AccountTestSupport.click(a.findViewById(R.id.checkBox));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.btnRegister).isEnabled());
        int before = server.StubServer.seen().size();
        AccountTestSupport.click(a.findViewById(R.id.btnRegister));

        assertTrue(Jobs.waitFor(a::isFinishing));
        State.User user = State.userByPhone(phone);
        assertNotNull(user);
        assertEquals("abc12345", user.password);
        assertTrue(ShadowToast.showedToast(a.getString(R.string.ys_register_succeed)));
        // the login screen logs the new account in (its password digest is null here, see LoginFlowTest)
        assertTrue(Jobs.waitFor(() -> server.StubServer.seen().subList(before, server.StubServer.seen().size()).stream()
                .anyMatch(s -> s.path.equals("/openauth/doLogin"))));
        assertEquals(phone, com.ys7.enterprise.tools.SPUtil.getString("saas_mobile_login", ""));
    }
}
