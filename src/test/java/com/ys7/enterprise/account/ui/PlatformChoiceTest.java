package com.ys7.enterprise.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ys7.enterprise.Screens;
import com.ys7.enterprise.account.AccountTestSupport;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.tools.MMKVUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The platform chosen before login is stored, and login follows. */
@RunWith(RobolectricTestRunner.class)
public class PlatformChoiceTest {

    @Before
    public void setUp() {
        AccountTestSupport.prepare();
    }

    /** Clicks the button and returns the screen the activity starts. */
    private static Intent choose(int button) {
        Activity a = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SelectPlatformActivity.class));
        a.findViewById(button).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void theCommercialEditionIsStoredAndLoginOpens() {
        Intent next = choose(R.id.use_syzj);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MMKVUtil.isPlatformSelected());
        assertFalse(MMKVUtil.isSaasPlatform());
    }

    @Test
    public void thePublicEditionIsStoredAndLoginOpens() {
        Intent next = choose(R.id.use_yzj);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MMKVUtil.isPlatformSelected());
        assertTrue(MMKVUtil.isSaasPlatform());
    }
}
