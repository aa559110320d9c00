/*
 * Screen where the user picks one of two platform modes. initView reads the stored SaaS flag and
 * the is_logged extra, highlights the current mode when the user is logged in or a custom platform
 * is stored, and attaches one listener per option. The listeners call confirmSwitchMode, which
 * asks for confirmation and then runs logout. logout unregisters push, resets session and cached
 * preferences, stores the chosen edition and opens the login screen.
 */
package com.ys7.enterprise.account.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.PushNavigator;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;

/**
 * 平台选择界面
 */
public class SelectPlatformActivity extends YsBaseActivity {

    /**
     * Set from the is_logged intent extra in initView; both option listeners read it to choose
     * between a mode switch and going straight to login.
     */
    boolean isLogged = false;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_select_platform;
    }

    @Override
    protected void initData() {

    }

    /**
     * Gives the listener classes and anonymous callbacks this activity as an Activity reference.
     */
    public Activity getThisActivity() {
        return this;
    }

    @Override
    protected void initView() {

        // Read once here and captured by both listeners, so it reflects the mode at the moment the
        // screen was built.
        boolean isSaas = MMKVUtil.isSaasPlatform();
        ViewGroup layout_syzj = (ConstraintLayout) findViewById(R.id.layout_syzj);
        ViewGroup layout_yzj = (ConstraintLayout) findViewById(R.id.layout_yzj);

        isLogged = getIntent().getBooleanExtra("is_logged",false);
        boolean isCustom = MMKVUtil.isCustomPlatform();
        // When neither condition holds, both option backgrounds keep their layout defaults.
        // Example: isSaas true highlights layout_yzj and unhighlights layout_syzj.
        if (isLogged || isCustom){
            if (isSaas){
                layout_yzj.setBackground(getResources().getDrawable(R.drawable.item_select_bg));
                layout_syzj.setBackground(getResources().getDrawable(R.drawable.item_unselect_bg));
            }else {
                layout_yzj.setBackground(getResources().getDrawable(R.drawable.item_unselect_bg));
                layout_syzj.setBackground(getResources().getDrawable(R.drawable.item_select_bg));
            }
        }

        findViewById(R.id.use_syzj).setOnClickListener(new SelectPlatformActivity$1(this, isSaas));

        findViewById(R.id.use_yzj).setOnClickListener(new SelectPlatformActivity$2(this, isSaas));

    }

    /**
     * Reached only after the user confirms the switch. The reset and the navigation happen inside
     * the push unregistration callback, whatever success value it reports.
     */
    private void logout(boolean isPublicEdition) {
        showWaitingDialog("退出中...");
        ARouterServiceProvider.provide(PushNavigator.PushModuleService.class, "/push/service")
                .stopEzPush(new PushNavigator.OnPushUnRegisterListener() {
                    @Override
                    public void onComplete(boolean success) {
                        try {
                            // 登出之后的操作
                            AppManager.logout();
                            SPUtil.putString("APP_DATA_BEAN","");
                            SPUtil.putLong("DeviceCache.ORGANIZATION_ID", -1L);
                            SPUtil.putInt("key_video_monitor_type", 1);
                            SPUtil.putString("key_video_monitor_group_serial", "");
                            SPUtil.putString("key_video_monitor_group_name", "");
                            // The waiting dialog is dismissed and this screen closed only if it is
                            // not already finishing; the steps below run either way.
                            if (!getThisActivity().isFinishing()) {
                                dismissWaitingDialog();
                                finish();
                            }

                            // The edition flag is written after AppManager.logout and the
                            // preference resets, just before navigating to the login screen.
                            if (isPublicEdition){
                                CustomUtil.isPublicEdition = true;
                                MMKVUtil.setCustomPlatform(true);
                            }else {
                                CustomUtil.isPublicEdition = false;
                                MMKVUtil.setCustomPlatform(false);
                            }
                            ARouter.getInstance().build("/account/LoginActivity").navigation();
                            // 关闭主界面
                            LifecycleList.remove("MainTabActivity");
                        } catch (Exception e) {
                            // Any exception above shows a retry toast and closes the waiting
                            // dialog; steps that already ran are not undone.
                            e.printStackTrace();
                            showToast("退出失败,请重试");
                            dismissWaitingDialog();
                        }
                    }
                });
    }

    /**
     * The listener for the SaaS option passes true, and the listener for the other option passes
     * false. When AppManager reports no login, no dialog or logout happens and the login screen
     * opens directly.
     */
    final void confirmSwitchMode(boolean isPublicEdition){
        if (AppManager.isLogin()){
            String reminder = isPublicEdition ? "是否确定退出当前登录，切换为易智居模式" : "是否确定退出当前登录，切换为商业智居模式";
            new EZDialog.Builder(getThisActivity())
                    .setMessage(reminder)
                    .setNegativeButton(getString(R.string.ys_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.ys_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button leads to logout; cancelling just closes the
                            // dialog.
                            dialog.dismiss();
                            logout(isPublicEdition);
                        }
                    }).create()
                    .show();
        }else {
            ARouter.getInstance().build("/account/LoginActivity").navigation();
        }
    }
}
