/*
 * Shows a YsMessageFragment in the list layout's container when the activity is opened by its
 * router path. A fragment restored by the FragmentManager is reused instead of adding a duplicate.
 * When a new intent reaches the existing instance, the fragment is told to reload.
 */
package com.ys7.enterprise.message.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.message.ui.fragment.YsMessageFragment;
import com.ys7.enterprise.monitor.R;

/**
 * 消息列表页面
 */
@Deprecated
@Route(path = "/message/YsMessageListActivity")
public class YsMessageListActivity extends YsBaseActivity {

    private YsMessageFragment messageFragment;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_message_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // After recreation the manager may have restored the fragment into flContainer already;
        // reusing it avoids two overlapping lists.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (restored instanceof YsMessageFragment) {
            messageFragment = (YsMessageFragment) restored;
        } else {
            addFragment(messageFragment = new YsMessageFragment());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Skipped when initView has not yet assigned the fragment.
        if (messageFragment != null) {
            messageFragment.reloadData();
        }
    }

    private void addFragment(Fragment fragment) {
        // Commits with state loss allowed, so the add does not throw after the state has been
        // saved but may be left out of that saved state.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.flContainer, fragment)
                .commitAllowingStateLoss();
    }

}
