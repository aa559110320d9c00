/*
 * Privacy settings screen with three entries: system permissions, app management and revoking
 * consent. initView looks up the three views and gives each one its own listener object. Each
 * listener holds this activity so it can start activities, show dialogs and finish it.
 */
package com.ys7.enterprise.account.ui;

import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.core.ui.YsBaseActivity;

/**
 * @ClassName PrivateSettingsActivity
 * @Description 隐私设置
 */
@Route(path = "/account/PrivateSettingsActivity")
public class PrivateSettingsActivity extends YsBaseActivity {
    private RelativeLayout systemPermissionLayout;
    private RelativeLayout appManageLayout;
    private Button cancelButton;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_private_settings;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        // The views are found directly with findViewById. If the layout lacks one of these ids,
        // the field stays null and bindClickListeners throws.
        systemPermissionLayout = findViewById(R.id.rl_system_permission);
        appManageLayout = findViewById(R.id.rl_app_manage);
        cancelButton = findViewById(R.id.btn_cancel);
        bindClickListeners();
    }

    /**
     * The row and button actions live in PrivateSettingsActivity$1, $2 and $3. Each one receives
     * this activity through its constructor.
     */
    private void bindClickListeners() {
        systemPermissionLayout.setOnClickListener(new PrivateSettingsActivity$1(this));
        appManageLayout.setOnClickListener(new PrivateSettingsActivity$2(this));
        cancelButton.setOnClickListener(new PrivateSettingsActivity$3(this));
    }
}
