/*
 * Hosts one YsMessageBs1Fragment in the list layout's container and is opened by its router path.
 * initView reuses a fragment that the FragmentManager restored after recreation instead of adding
 * a second one. When a new intent reaches an existing instance, the activity asks that fragment to
 * refresh its data.
 */
package com.ys7.enterprise.message.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.message.ui.fragment.YsMessageBs1Fragment;
import com.ys7.enterprise.monitor.R;

@Route(path = "/message/YsMessageBs1ListActivity")
public class YsMessageBs1ListActivity extends YsBaseActivity {

    private YsMessageBs1Fragment messageFragment;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_message_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // After recreation the manager may already hold the fragment in flContainer, and adding
        // another would stack two lists in the same container.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (existing instanceof YsMessageBs1Fragment) {
            messageFragment = (YsMessageBs1Fragment) existing;
        } else {
            addFragment(messageFragment = new YsMessageBs1Fragment());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The null check covers an intent that arrives before initView has assigned the fragment.
        if (messageFragment != null) {
            messageFragment.refreshData();
        }
    }

    private void addFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved; the cost is that the add may be missing from that saved state.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.flContainer, fragment)
                .commitAllowingStateLoss();
    }
}
