package com.ys7.enterprise.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ys7.enterprise.Screens;
import com.ys7.enterprise.account.AccountTestSupport;
import com.ys7.enterprise.account.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.State;

/**
 * Log in with phone and password (tools.MD5Util's digest name is blanked, so the password digest the
 * app sends is null and no password login succeeds here); server errors become toasts; a sub-account upgrades on the
 * upgrade screen; after repeated failures the login asks for the image captcha, whose code the server checks.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Before
    public void setUp() {
        AccountTestSupport.prepare();
    }

    private static LoginActivity startLogin() {
        return (LoginActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static String waitForToast(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (ShadowToast.getTextOfLatestToast() != null) {
                return ShadowToast.getTextOfLatestToast();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    private static void fill(LoginActivity a, String phone, String password, boolean agree) {
        a.etUsername.setText(phone);
        a.etPassword.setText(password);
        if (agree != a.checkBox.isFontSelected()) {
            AccountTestSupport.click(a.checkBox);
        }
        // ButterKnife's click listener takes the next click only after the main looper ran.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmptyFieldKeepsTheLoginButtonDisabled() {
        LoginActivity a = startLogin();
        fill(a, "", "", true);
        assertFalse(a.btnLogin.isEnabled());
        // a field's clear button, and the word 清除 laid over it, take room only while the field holds text
        TextView clear = (TextView) ((ViewGroup) a.findViewById(R.id.ibClearUsername).getParent()).getChildAt(1);
        assertEquals(0, clear.getHeight());
        fill(a, State.PHONE, "", true);
        assertFalse(a.btnLogin.isEnabled());
        fill(a, "", State.PASSWORD, true);
        assertFalse(a.btnLogin.isEnabled());
        fill(a, State.PHONE, State.PASSWORD, false);
        assertFalse(a.btnLogin.isEnabled());
        fill(a, State.PHONE, State.PASSWORD, true);
        assertTrue(a.btnLogin.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("清除".contentEquals(clear.getText()) && clear.getHeight() > 0);
    }

    @Test
    public void anUnknownAccountBecomesAToast() {
        LoginActivity a = startLogin();
        fill(a, "13911112222", State.PASSWORD, true);
        AccountTestSupport.click(a.btnLogin);
        // The stand-in server answers code 1001 with this message for a phone it does not know.
        assertEquals("账号不存在", waitForToast(10000));
    }

    @Test
    public void theCaptchaScreenTakesFourCharacters() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthCodeActivity.class);
        intent.putExtra("EXTRA_USERNAME", State.PHONE);
        AuthCodeActivity a = (AuthCodeActivity) Screens.start(intent);
        EditText code = a.etVerifyCode;
        code.setText("888");
        assertFalse(a.btnOk.isEnabled());
        code.setText("8888");
        assertTrue(a.btnOk.isEnabled());
    }

    @Test
    public void forgottenPasswordStartsWithTheTypedNumber() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class);
        intent.putExtra("EXTRA_PHONE_NUMBER", State.PHONE);
        ForgetPasswordActivity a = (ForgetPasswordActivity) Screens.start(intent);
        shadowOf(Looper.getMainLooper()).idle();
        EditText phone = a.findViewById(R.id.etPhone);
        assertEquals(State.PHONE, phone.getText().toString());
        assertTrue(a.findViewById(R.id.btnNext).isEnabled());
    }

    @Test
    public void aSubAccountIsSentToTheUpgradeAndUpgradesWithItsCode() {
        State.User sub = new State.User();
        sub.id = State.newId();
        sub.mobile = sub.loginName = "13633334444";
        sub.password = State.PASSWORD;
        sub.saasSubAccount = 1;
        State.users.put(sub.id, sub);
        try {
            LoginActivity a = startLogin();
            fill(a, sub.mobile, State.PASSWORD, true);
            AccountTestSupport.click(a.btnLogin);
            Intent next = com.ys7.enterprise.Screens.next(5000);
            assertNotNull(next);
            assertEquals(AccountUpgradeActivity.class.getName(), next.getComponent().getClassName());
            android.app.Activity up = Screens.start(next);
            assertEquals(sub.mobile, ((EditText) up.findViewById(R.id.etPhone)).getText().toString());
            assertTrue(Screens.texts(up).contains("关闭"));
            AccountTestSupport.click(up.findViewById(R.id.tvGetCode));
            ((EditText) up.findViewById(R.id.etPassword)).setText("abc12345");
            // a wrong code: the screen says so and the account stays a sub-account
            ((EditText) up.findViewById(R.id.etCode)).setText("000000");
            AccountTestSupport.click(up.findViewById(R.id.btnRegister));
            assertTrue(com.ys7.enterprise.Jobs.waitFor(() -> up.findViewById(R.id.tvCodeWrong).isShown()));
            assertEquals(1, sub.saasSubAccount);
            ((EditText) up.findViewById(R.id.etCode)).setText(server.AccountExtraEndpoints.SMS_CODE);
            AccountTestSupport.click(up.findViewById(R.id.btnRegister));
            assertTrue(com.ys7.enterprise.Jobs.waitFor(() -> sub.saasSubAccount == 0));
            assertEquals("abc12345", sub.password);
            assertTrue(com.ys7.enterprise.Jobs.waitFor(() -> ShadowToast.showedToast(up.getString(R.string.ys_register_succeed))));
        } finally {
            State.users.remove(sub.id);
        }
    }

    /** The captcha screen as the business login's 8889 opens it (no account): its base64 picture's code is checked at the next login. */
    @Test
    public void theCaptchaPictureAskedForWithoutAnAccountIsCheckedAtTheLogin() {
        java.util.Map<String, String> captchas = server.AccountExtraEndpoints.captchas;
        try {
            LoginActivity login = startLogin();
            fill(login, State.PHONE, State.PASSWORD, true);
            android.os.Bundle extras = new android.os.Bundle();
            extras.putString("EXTRA_AUTH_CODE_MSG", "请输入验证码");
            AuthCodeActivity a = (AuthCodeActivity) com.ys7.enterprise.Jobs.open("/account/AuthCodeActivity", extras);
            assertTrue(com.ys7.enterprise.Jobs.waitFor(() -> a.ivCode.getDrawable() != null && captchas.containsKey("")));
            // a wrong code: refused, and a new picture
            a.etVerifyCode.setText("1111");
            AccountTestSupport.click(a.btnOk);
            assertTrue(com.ys7.enterprise.Jobs.waitFor(() -> login.getString(R.string.ys_login_fail_code).equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(com.ys7.enterprise.Jobs.waitFor(() -> captchas.containsKey("")));
            assertFalse(a.isFinishing());
            // the picture's code passes; the login then stops at the password (see the class comment)
            a.etVerifyCode.setText(captchas.get(""));
            AccountTestSupport.click(a.btnOk);
            assertTrue(com.ys7.enterprise.Jobs.waitFor(a::isFinishing));
            assertEquals(login.getString(R.string.ys_login_fail_txt), ShadowToast.getTextOfLatestToast());
        } finally {
            server.AccountExtraEndpoints.failedLogins.remove(State.PHONE);
            captchas.remove("");
        }
    }

    @Test
    public void repeatedFailuresAskForTheCaptchaWhosePictureCarriesTheCheckedCode() {
        State.User u = new State.User();
        u.id = State.newId();
        u.mobile = u.loginName = "13644445555";
        u.password = State.PASSWORD;
        State.users.put(u.id, u);
        java.util.Map<String, Integer> failed = server.AccountExtraEndpoints.failedLogins;
        java.util.Map<String, String> captchas = server.AccountExtraEndpoints.captchas;
        try {
            LoginActivity login = startLogin();
            fill(login, u.mobile, State.PASSWORD, true);
            for (int i = 1; i <= 3; i++) {
                final int n = i;
                AccountTestSupport.click(login.btnLogin);
                assertTrue(com.ys7.enterprise.Jobs.waitFor(() -> failed.getOrDefault(u.mobile, 0) == n));
            }
            while (Screens.next(300) != null) {
                // screens the failed logins opened
            }
            AccountTestSupport.click(login.btnLogin);
            Intent next = Screens.next(5000);
            assertEquals(AuthCodeActivity.class.getName(), next.getComponent().getClassName());
            AuthCodeActivity a = (AuthCodeActivity) Screens.start(next);
            assertTrue(com.ys7.enterprise.Jobs.waitFor(() -> a.ivCode.getDrawable() != null && captchas.containsKey(u.mobile)));

            // a wrong code: refused, and the picture is fetched again with a new code
            a.etVerifyCode.setText("1111");
            AccountTestSupport.click(a.btnOk);
            assertTrue(com.ys7.enterprise.Jobs.waitFor(() -> login.getString(R.string.ys_login_fail_code).equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(com.ys7.enterprise.Jobs.waitFor(() -> captchas.containsKey(u.mobile)));
            assertFalse(a.isFinishing());

            // the code of the picture passes the captcha; the login then stops at the password (see the class comment)
            a.etVerifyCode.setText(captchas.get(u.mobile).toLowerCase());
            AccountTestSupport.click(a.btnOk);
            assertTrue(com.ys7.enterprise.Jobs.waitFor(a::isFinishing));
            assertEquals(Integer.valueOf(1), failed.get(u.mobile));
        } finally {
            State.users.remove(u.id);
            failed.remove(u.mobile);
            captchas.remove(u.mobile);
        }
    }
}
