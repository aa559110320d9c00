package com.ys7.enterprise.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.account.AccountTestSupport;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.http.response.app.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** The profile screen changes the gender and the nickname on the server; identity state refreshes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private State.User user;
    private String nickName;
    private int gender;

    @Before
    public void setUp() {
        Jobs.loggedIn();
        AccountTestSupport.prepare();
        user = State.userByPhone(State.PHONE);
        nickName = user.nickName;
        gender = user.gender;
        UserBean bean = new UserBean();
        bean.nickName = user.nickName;
        bean.mobile = user.mobile;
        UserData.saveUser(bean);
    }

    @org.junit.After
    public void tearDown() {
        user.nickName = nickName;
        user.gender = gender;
        UserData.clear();
    }

    @Test
    public void genderAndNicknameAreSavedOnTheServer() {
        Activity a = Jobs.open("/account/AlertPersonalActivity", null);
        assertEquals("138****0000", ((TextView) a.findViewById(R.id.tvPhone)).getText().toString());

        a.findViewById(R.id.rlGender).performClick();
        Dialog genders = ShadowDialog.getLatestDialog();
        genders.findViewById(R.id.tvTypeSelect).performClick();
        assertTrue(Jobs.waitFor(() -> user.gender == 2));
        assertTrue(Jobs.waitFor(() -> "女".contentEquals(((TextView) a.findViewById(R.id.tvGender)).getText())));

        a.findViewById(R.id.rlNickname).performClick();
        Intent next = Screens.next(2000);
        assertNotNull(next);
        Activity nick = Screens.start(next);
        EditText name = nick.findViewById(R.id.et_name);
        name.setText("A");
        assertTrue(!nick.findViewById(R.id.btnNext).isEnabled());
        name.setText("新昵称");
        shadowOf(Looper.getMainLooper()).idle();
        AccountTestSupport.click(nick.findViewById(R.id.btnNext));
        assertTrue(Jobs.waitFor(nick::isFinishing));
        assertEquals("新昵称", user.nickName);
        assertEquals("新昵称", UserData.getUser().nickName);
    }

    /** Text pasted into the nickname with a space or another refused character is not taken, as a typed one is not. */
    @Test
    public void aPastedNicknameWithARefusedCharacterIsNotTaken() {
        Activity nick = Jobs.open("/account/ModifyNicknameActivity", null);
        EditText name = nick.findViewById(R.id.et_name);
        name.setText("新昵称");
        name.getText().insert(name.length(), "名 字");
        name.getText().insert(name.length(), "a/b");
        assertEquals("新昵称", name.getText().toString());
    }

    @Test
    public void theIdentityScreenRefreshesFromTheMemberInfo() {
        Activity a = Jobs.open("/account/IdentityAuthActivity", null);
        TextView status = a.findViewById(R.id.tvCertStatus);
        assertEquals("未实名认证", status.getText().toString());
        user.nickName = "服务端名字";
        user.userCertStatus = 1;
        try {
            a.findViewById(R.id.btnRefresh).performClick();
            assertTrue(Jobs.waitFor(() -> "服务端名字".contentEquals(((TextView) a.findViewById(R.id.tvName)).getText())));
            assertEquals("服务端名字", UserData.getUser().nickName);
            assertEquals("已实名认证", status.getText().toString());
        } finally {
            user.userCertStatus = 0;
        }
    }
}
