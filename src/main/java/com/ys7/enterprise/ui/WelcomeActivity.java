package com.ys7.enterprise.ui;

import androidx.annotation.NonNull;

import com.ys7.enterprise.R;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.init.AbsAction;
import com.ys7.enterprise.init.ApplyPermissionAction;
import com.ys7.enterprise.init.GetPackageConfigAction;
import com.ys7.enterprise.init.PermissionContentAccountAction;
import com.ys7.enterprise.init.PrivacyAction;
import com.ys7.enterprise.init.SdkInitAction;
import com.ys7.enterprise.init.ToNextActivityAction;

/**
 * Launcher. Runs the start actions in order: privacy, package config, permission notice, permission
 * request, SDK setup, then the next screen (guide or main tabs).
 */
public class WelcomeActivity extends YsBaseActivity {

    private ApplyPermissionAction applyPermissionAction;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_welcome;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        applyPermissionAction = new ApplyPermissionAction(this);
        AbsAction first = new PrivacyAction(this);
        first.setNext(new GetPackageConfigAction(this))
                .setNext(new PermissionContentAccountAction(this))
                .setNext(applyPermissionAction)
                .setNext(new SdkInitAction(this))
                .setNext(new ToNextActivityAction(this));
        first.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ApplyPermissionAction.REQUEST_CODE && applyPermissionAction != null) {
            applyPermissionAction.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
