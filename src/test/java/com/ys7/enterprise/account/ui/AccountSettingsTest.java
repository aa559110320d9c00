package com.ys7.enterprise.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.Screens;
import com.ys7.enterprise.account.AccountTestSupport;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Privacy settings, system permissions and the developer switch of the server address. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @Before
    public void setUp() {
        AccountTestSupport.prepare();
    }

    private static Activity start(Class<? extends Activity> cls) {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @Test
    public void revokingConsentClearsTheAgreement() {
        boolean agreed = MMKVUtil.isAgreeSuggests();
        MMKVUtil.setAgreeSuggests(true);
        Activity a = start(PrivateSettingsActivity.class);
        a.findViewById(R.id.btn_cancel).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof EZDialog && d.isShowing());
        try {
            ((EZDialog) d).getPositiveButton().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(MMKVUtil.isAgreeSuggests());
        } finally {
            // The consent lives beyond this test's application: put it back as it was for the tests that follow.
            MMKVUtil.setAgreeSuggests(agreed);
        }
    }

    @Test
    public void systemPermissionsComeFromTheBundledList() {
        Activity a = start(SystemPermissionActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler);
        assertTrue(list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void choosingAServerAddressStoresIt() {
        Activity a = start(SwitchPlatformToolActivity.class);
        ListView list = a.findViewById(R.id.message_list);
        assertTrue(Screens.texts(a).contains("添加"));
        assertTrue(list.getCount() > 1);
        String url = ((com.ys7.enterprise.account.ui.adapter.HttpAddress) list.getAdapter().getItem(1)).getUrl();
        String before = SPUtil.getString("KEY_SERVER_CONFIG", "");
        try {
            list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
            assertEquals(url, SPUtil.getString("KEY_SERVER_CONFIG", ""));
        } finally {
            SPUtil.putString("KEY_SERVER_CONFIG", before);
        }
    }
}
