package com.ys7.enterprise.account.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.ui.fragment.InputPhoneFragment;
import com.ys7.enterprise.core.ui.YsBaseActivity;

/**
 * Forgotten password: hosts InputPhoneFragment (then the new password and SMS steps) in the shared
 * container layout, with the number typed at login filled in.
 */
@Route(path = "/account/ForgetPasswordActivity")
public class ForgetPasswordActivity extends YsBaseActivity {

    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String phoneNumber;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_container;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        Fragment inputPhoneFragment = new InputPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_PHONE_NUMBER", phoneNumber);
        inputPhoneFragment.setArguments(bundle);
        showFragment(R.id.flContainer, inputPhoneFragment);
    }

    @Override
    protected void initView() {
    }
}
