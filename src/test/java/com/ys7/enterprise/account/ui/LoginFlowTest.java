package com.ys7.enterprise.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
 * Jobs 3 and 4: log in with phone and password (tools.MD5Util's digest name is blanked, so the password digest the
 * app sends is null and no password login succeeds here); server errors become toasts; a sub-account goes to the
 * upgrade screen; the image captcha screen sends its code back to the login.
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
        fill(a, State.PHONE, "", true);
        assertFalse(a.btnLogin.isEnabled());
        fill(a, "", State.PASSWORD, true);
        assertFalse(a.btnLogin.isEnabled());
        fill(a, State.PHONE, State.PASSWORD, false);
        assertFalse(a.btnLogin.isEnabled());
        fill(a, State.PHONE, State.PASSWORD, true);
        assertTrue(a.btnLogin.isEnabled());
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
    public void aSubAccountWithoutAnAccountOfItsOwnIsSentToTheUpgrade() {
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
            assertEquals(sub.mobile, next.getStringExtra("EXTRA_PHONE_NUMBER"));
        } finally {
            State.users.remove(sub.id);
        }
    }

    @Test
    public void theCaptchaCodeGoesBackToTheLoginAndTheCaptchaCloses() {
        LoginActivity login = startLogin();
        fill(login, State.PHONE, State.PASSWORD, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthCodeActivity.class);
        intent.putExtra("EXTRA_USERNAME", State.PHONE);
        AuthCodeActivity a = (AuthCodeActivity) Screens.start(intent);
        int before = server.StubServer.seen().size();
        a.etVerifyCode.setText("8888");
        AccountTestSupport.click(a.btnOk);
        // the login is tried again with the code; its answer closes the captcha screen
        assertTrue(com.ys7.enterprise.Jobs.waitFor(a::isFinishing));
        assertTrue(server.StubServer.seen().subList(before, server.StubServer.seen().size()).stream()
                .anyMatch(s -> s.path.equals("/openauth/doLogin")));
        assertFalse(login.isFinishing());
    }
}
