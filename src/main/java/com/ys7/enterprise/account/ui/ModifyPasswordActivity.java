/*
 * Hosts the password-change screen. The activity has no UI of its own: it puts a
 * ModifyPasswordFragment into the flContainer of a generic container layout.
 */
package com.ys7.enterprise.account.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.ui.fragment.ModifyPasswordFragment;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.ui.YsBaseActivity;

@Route(path = "/account/ModifyPasswordActivity")
public class ModifyPasswordActivity extends YsBaseActivity {

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_container;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        Fragment modifyPasswordFragment = new ModifyPasswordFragment();
        Bundle bundle = new Bundle();
        // The fragment gets the cached user's mobile number under the key EXTRA_PHONE_NUMBER. A
        // null mobile is stored as a null string.
        bundle.putString("EXTRA_PHONE_NUMBER", UserData.getUser().mobile);
        modifyPasswordFragment.setArguments(bundle);
        showFragment(R.id.flContainer, modifyPasswordFragment);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }
}
