/*
 * Main tabbed screen after login. initData builds the bottom tabs from CustomUtil settings, and
 * createTabFragment turns each tab URI into a fragment. switchFragment then hides and shows
 * fragments inside flContainer. When no tab is configured, the bottom bar is hidden and a single
 * workbench is shown instead. initData constructs MainTabPresenter with this view, and the
 * presenter field is set only through setPresenter; later calls such as loadIndustryList and
 * checkAppProtocol need it set by then. EventBus handlers and two local broadcast receivers
 * (device added, download complete) feed further events into the screen.
 */
package com.ys7.enterprise.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.videogo.util.LogUtil;
import com.ys7.enterprise.R;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.application.SophixStubApplication;
import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.dclog.v2.DcSystemEvent;
import com.ys7.enterprise.core.event.ChangeMainTabEvent;
import com.ys7.enterprise.core.event.CurrentCompanyRefreshEvent;
import com.ys7.enterprise.core.event.ForceLogoutEvent;
import com.ys7.enterprise.core.event.RenterEvent;
import com.ys7.enterprise.core.event.RequestInstallPermissionEvent;
import com.ys7.enterprise.core.event.UploadAppEvent;
import com.ys7.enterprise.core.gray.GrayConfigRepository;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.router.PushNavigator;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.core.ui.widget.AccountAgreementDialog;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.PackageConfigUtil;
import com.ys7.enterprise.core.util.PrivateServiceUtil;
import com.ys7.enterprise.custom.ButtonUri;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.hook.HookCrash;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.event.TokenOutOfDateEvent;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.RenterTypeInfo;
import com.ys7.enterprise.hybird.ui.YsHybridFragment;
import com.ys7.enterprise.linking.device.DeviceCache;
import com.ys7.enterprise.org.ui.fragment.OrgIndexFragment;
import com.ys7.enterprise.push.EzPushManager;
import com.ys7.enterprise.push.handle.PushPerformer;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.ui.contract.MainTabContract;
import com.ys7.enterprise.ui.fragment.PlatformMineFragment;
import com.ys7.enterprise.ui.presenter.MainTabPresenter;
import com.ys7.enterprise.ui.widget.TabGroupView;
import com.ys7.enterprise.util.InstallUtil;
import com.ys7.enterprise.util.SdkUtil;
import com.ys7.enterprise.util.SystemHelper;
import com.ys7.enterprise.workbench.ui.fragment.WorkbenchFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/mclient/MainTabActivity")
public class MainTabActivity extends YsBaseActivity implements MainTabContract.View {

    /**
     * These three views stay null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.tabGroupView)
    TabGroupView tabGroupView;
    @BindView(R.id.cvBottom)
    CardView cvBottom;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    /**
     * Together with deviceFragment, orgIndexFragment, mineFragment and cloudMarketFragment, this
     * is assigned by createTabFragment, and the workbench also by the no-tab fallback. Each stays
     * null when its tab is not configured. The identity checks in the tab listener and the
     * selectTab calls in onNewIntent compare against these references.
     */
    private WorkbenchFragment workbenchFragment;
    /**
     * The fragment now visible in flContainer. It is changed only by switchFragment, and onKeyDown
     * asks it first whether it handles back.
     */
    private YsBaseFragment currentFragment;
    private YsHybridFragment deviceFragment;
    private YsHybridFragment cloudMarketFragment;
    private OrgIndexFragment orgIndexFragment;
    private PlatformMineFragment mineFragment;
    /**
     * Created on the first onResume and reused after that, so later resumes do not register a
     * second receiver.
     */
    private BroadcastReceiver deviceAddedReceiver;

    private MainTabContract.Presenter presenter;

    private EZDialog privacyUpdateDialog;
    private EZDialog privacyUpdateSecondDialog;

    NotificationClickReceiver notificationClickReceiver;
    /**
     * Time of the last back press that showed the exit toast, compared against a 2000 ms window in
     * onKeyDown.
     */
    private long lastBackPressTime;
    private boolean isLogin;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadAppEvent(UploadAppEvent event) {
        // 更新主线程下载进度
        presenter.updateDownloadProgress(event.progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMainTabEvent(ChangeMainTabEvent event) {
        if (CustomUtil.isPublic()) {
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRenterType(RenterEvent event) {
        // Also called directly from yzjRequestRenter. The org tab becomes visible whenever
        // event.hide is false.
        tabGroupView.setTabVisible(orgIndexFragment, !event.hide);
    }

    @Override
    public void dismissTermDialog() {
        // The null check lets this be called when no term dialog was ever created.
        if (termDialog != null) {
            termDialog.dismiss();
        }
    }

    @Override
    protected void initData() {
        try {
            // A missing extra gives false, and any exception while reading the intent is
            // swallowed, leaving isLogin false.
            isLogin = getIntent().getBooleanExtra("EXTRA_IS_LOGIN", false);
        } catch (Exception e) {
        }
        new MainTabPresenter(this);
        // tabCount decides which tab starts selected. The workbench always passes true. The other
        // tabs bump tabCount before addItem and pass tabCount == 1, so only the first tab added is
        // selected. For example, with no home config but a valid device tab, tabCount reaches 1
        // and the device tab is selected.
        int tabCount = 0;
        String workbenchUri = "ezvizsaas://tab/home";
        if (isTabConfigValid("tab_home", "工作台", workbenchUri)) {
            // A URI that createTabFragment does not recognise returns null, and the tab is skipped
            // without counting.
            YsBaseFragment fragment = createTabFragment(workbenchUri);
            if (fragment != null) {
                tabGroupView.addItem("工作台", getTabNameRes("tab_home"), getTabNormalRes("tab_home"), true, fragment, "tab_home");
                tabCount = tabCount + 1;
            }
        }
        if (isTabConfigValid(CustomUtil.getDeviceTabKey(), CustomUtil.getDeviceTabTitle(), CustomUtil.getDeviceTabUri())) {
            YsBaseFragment fragment = createTabFragment(CustomUtil.getDeviceTabUri());
            if (fragment != null) {
                tabCount = tabCount + 1;
                tabGroupView.addItem(CustomUtil.getDeviceTabTitle(), getTabNameRes(CustomUtil.getDeviceTabKey()), getTabNormalRes(CustomUtil.getDeviceTabKey()), tabCount == 1, fragment, CustomUtil.getDeviceTabKey());
            }
        }
        if (isTabConfigValid(CustomUtil.getOrgTabKey(), CustomUtil.getOrgTabTitle(), CustomUtil.getOrgTabUri())) {
            YsBaseFragment fragment = createTabFragment(CustomUtil.getOrgTabUri());
            if (fragment != null) {
                tabCount = tabCount + 1;
                tabGroupView.addItem(CustomUtil.getOrgTabTitle(), getTabNameRes(CustomUtil.getOrgTabKey()), getTabNormalRes(CustomUtil.getOrgTabKey()), tabCount == 1, fragment, CustomUtil.getOrgTabKey());
            }
        }
        if (isTabConfigValid(CustomUtil.getMineTabKey(), CustomUtil.getMineTabTitle(), CustomUtil.getMineTabUri())) {
            YsBaseFragment fragment = createTabFragment(CustomUtil.getMineTabUri());
            if (fragment != null) {
                tabCount = tabCount + 1;
                tabGroupView.addItem(CustomUtil.getMineTabTitle(), getTabNameRes(CustomUtil.getMineTabKey()), getTabNormalRes(CustomUtil.getMineTabKey()), tabCount == 1, fragment, CustomUtil.getMineTabKey());
            }
        }
        // With no tab built, the bottom bar is hidden and a workbench gets the same EXTRA_IS_LOGIN
        // bundle that createTabFragment gives it.
        if (tabCount == 0) {
            cvBottom.setVisibility(View.GONE);
            workbenchFragment = new WorkbenchFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("EXTRA_IS_LOGIN", isLogin);
            workbenchFragment.setArguments(bundle);
            switchFragment(workbenchFragment);
        } else {
            cvBottom.setVisibility(View.VISIBLE);
            // buildTabs runs only after every addItem above, and the device tab is then forced
            // visible.
            tabGroupView.buildTabs();
            tabGroupView.setTabVisible(deviceFragment, true);
        }
        presenter.loadIndustryList();
        // Also registers the download-complete receiver, which onDestroy unregisters.
        queryUpgrade();
        // Only non-public editions ask the server about the cloud-market tab, and it is inserted
        // later from the async reply.
        if (!CustomUtil.isPublicEdition) {
            checkCloudMarketGray();
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // The default status bar is white with dark icons, the same look the tab listener applies
        // to every tab except mine and org.
        ImmersionBar.with(this)
                .statusBarColor(R.color.ys_white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(false)
                .init();

        // On each selection the listener first swaps the fragment, then restyles the status bar.
        // The mine tab gets a transparent bar with light icons and also marks the first login as
        // done. The org tab gets the common background. Every other tab returns to white.
        tabGroupView.setOnItemSelectedListener(new TabGroupView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Fragment fragment) {
                switchFragment(fragment);
                if (fragment == mineFragment) {
                    AppManager.setFirstLoginDone();
                    ImmersionBar.with(MainTabActivity.this)
                            .transparentStatusBar()
                            .statusBarDarkFont(false, 0.2f)
                            .navigationBarEnable(false)
                            .init();
                } else if (fragment == orgIndexFragment) {
                    ImmersionBar.with(MainTabActivity.this)
                            .statusBarColor(R.color.ys_common_bg)
                            .statusBarDarkFont(true, 0.2f)
                            .navigationBarEnable(false)
                            .init();
                } else {
                    ImmersionBar.with(MainTabActivity.this)
                            .statusBarColor(R.color.ys_white)
                            .statusBarDarkFont(true, 0.2f)
                            .navigationBarEnable(false)
                            .init();
                }

                // Reselecting the device fragment reloads its page unless it has no arguments or
                // its URL is empty or ends in /device/h5. For example, the intel tab's
                // host+"/ifttt" URL reloads each time it is selected, while the device tab's
                // host+"/device/h5" does not.
                if (fragment == MainTabActivity.this.deviceFragment) {
                    Bundle arguments = deviceFragment.getArguments();
                    if (arguments == null) {
                        return;
                    }
                    String loadUrl = arguments.getString("URL");
                    if (TextUtils.isEmpty(loadUrl) || loadUrl == null || loadUrl.endsWith("/device/h5")) {
                        return;
                    }
                    deviceFragment.reloadPage();
                }
            }
        });

        // A push that launched the activity is handled once the views and listener are in place.
        handlePushIntent();

        if (!SdkUtil.sdkInitialized) {
            // The SDK is initialised in a runnable queued on the main thread after initView
            // returns. The waiting dialog is shown and dismissed inside that same runnable, around
            // initSdk.
            cvBottom.post(new Runnable() {
                @Override
                public void run() {
                    showWaitingDialog();
                    SdkUtil.initSdk(SophixStubApplication.app);
                    dismissWaitingDialog();
                }
            });
        }
        //延迟五秒初始化推送sdk
        cvBottom.postDelayed(new Runnable() {
            @Override
            public void run() {
                SdkUtil.initPushSdk();
            }
        }, 5000L);
        // Gray-release configs are fetched from a runnable queued on the main thread.
        flContainer.post(GrayConfigRepository::fetchGrayConfigs);

        // MainTabActivity$4 opens TestActivity when this button is clicked.
        findViewById(R.id.btn).setOnClickListener(new MainTabActivity$4(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the unknown-sources settings screen, or the permission granted there (its
        // back key returns a cancelled result), continues the pending install.
        // InstallUtil gets this activity as its context if it has none.
        if (resultCode != Activity.RESULT_OK && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls())) {
            return;
        }
        // Other request codes are ignored here even when they return RESULT_OK.
        if (requestCode == InstallUtil.REQUEST_CODE_INSTALL_PERMISSION) {
            if (InstallUtil.getInstance().getContext() == null) {
                InstallUtil.getInstance().setContext(this);
            }
            InstallUtil.getInstance().install();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyRefreshEvent(CurrentCompanyRefreshEvent event) {
        // On a company switch, presenter state is cleared and the device page reloaded. The renter
        // type is then requested again, which applies to public builds only.
        presenter.clearState();
        //切换组织刷新设备管理
        if (deviceFragment != null) {
            deviceFragment.reloadPage();
        }

        yzjRequestRenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the installer, then removes both local receivers. Failures during
        // unregistration are printed and do not stop destruction.
        InstallUtil.getInstance().release();
        unregisterDeviceAddedReceiver();

        try {
            if (notificationClickReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationClickReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the current fragment first. When it reports it can go back, the event is
        // consumed and the exit logic is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && currentFragment != null && currentFragment.canGoBack()) {
            return true;
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Two presses within 2000 ms move the task to the background instead of finishing the
        // activity. For example, a press at 0 ms shows the toast, and one at 1500 ms backgrounds
        // the app. A press at 2500 ms would show the toast again and restart the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            showToast(R.string.ys_exit_app_tip);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ForceLogoutEvent event) {
        // The presenter decides from event.loginRecord what a forced logout means for this
        // session.
        presenter.checkLoginRecord(event.loginRecord);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 更新 Intent, 之后调用 getIntent 返回最新的 Intent
        setIntent(intent);

        // Only platform, orgIndex and deviceManager change the selected tab; any other value is
        // ignored.
        String index = getIntent().getStringExtra("EXTRA_TAB_INDEX");
        if (!TextUtils.isEmpty(index)) {
            if (index.equals("platform")) {
                tabGroupView.selectTab(workbenchFragment);
            } else if (index.equals("orgIndex")) {
                tabGroupView.selectTab(orgIndexFragment);
            } else if (index.equals("deviceManager")) {
                tabGroupView.selectTab(deviceFragment);
            }
        }

        // 重新请求界面数据
        if (presenter != null) {
            presenter.start();
        }

        // The install extra resumes a pending package install that InstallUtil holds.
        if (getIntent().getBooleanExtra("install", false)) {
            InstallUtil.getInstance().install();
        }

        // This reads the new intent, because setIntent above ran first.
        handlePushIntent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The protocol check runs on every resume. The mine tab, when it exists, checks as well.
        presenter.checkAppProtocol();
        registerDeviceAddedReceiver();
        if (mineFragment != null) {
            mineFragment.checkAppProtocol();
        }
        // A logged-out user is routed to login and this activity finishes, after the receiver
        // registration above.
        if (!AppManager.isLogin()) {
            ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").toLogin();
            finish();
        }
    }

    public void queryUpgrade() {
        presenter.checkAppVersion();

        // queryUpgrade is called from initData. The receiver listens for com.ys7.downloadComplete,
        // and onDestroy unregisters it.
        IntentFilter filter = new IntentFilter("com.ys7.downloadComplete");
        notificationClickReceiver = new NotificationClickReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationClickReceiver, filter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NewApi")
    public void requestInstallPermission(RequestInstallPermissionEvent event) {
        // On confirm, installation goes ahead directly when installs from this app are allowed.
        // Otherwise the unknown-sources settings screen opens, and onActivityResult resumes the
        // install under REQUEST_CODE_INSTALL_PERMISSION.
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setMessage(event.title);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getPackageManager().canRequestPackageInstalls()) {
                    InstallUtil.getInstance().install();
                } else {
                    Uri packageURI = Uri.parse("package:" + YsCoreSDK.getInstance().getContext().getPackageName());
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI);
                    startActivityForResult(intent, InstallUtil.REQUEST_CODE_INSTALL_PERMISSION);
                }
            }
        }).show();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    AccountAgreementDialog termDialog;

    @Override
    public void showTerms(String version) {
    }

    @Override
    public void showNoticeMine(boolean showNotice) {
        // Either may be null, when the views are not yet bound or the mine tab is not configured;
        // the badge change is then skipped.
        if (tabGroupView != null && mineFragment != null) {
            tabGroupView.setNoticeVisible(mineFragment, showNotice);
        }
    }

    @Override
    protected boolean registerEventBus() {
        // The @Subscribe handlers in this class rely on this returning true.
        return true;
    }

    @Override
    public void setPresenter(MainTabContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPrivacyUpdate(String protocolVersion) {
        // While the first dialog is showing, repeated calls are ignored, so only one prompt is
        // shown at a time.
        if (privacyUpdateDialog != null && privacyUpdateDialog.isShowing()) {
            return;
        }

        String title = getString(R.string.ys_mine_ys_privacy_update_title);
        View contentView = LayoutInflater.from(this).inflate(R.layout.ys_ys_update_dialog_content, null);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        tvContent.setText(PrivateServiceUtil.makePrivacyUpdateSpannableString(this,
                true, PackageConfigUtil.getPrivatePolicy()));
        // LinkMovementMethod makes the link spans in the privacy text clickable.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // A two-step, non-cancellable prompt. Accepting marks protocolVersion as read. Refusing
        // opens the second dialog, whose confirm logs out and whose back button reopens this one.
        privacyUpdateDialog = new EZDialog.Builder(this)
                .setView(contentView)
                .setTitle(title)
                .setPositiveButton(R.string.ys_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        presenter.markProtocolRead(protocolVersion);
                    }
                })
                .setNegativeButton(R.string.ys_refuse, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        showPrivacyUpdateSecondDialog(protocolVersion);
                    }
                })
                .setCancelable(false)
                .create();
        privacyUpdateDialog.show();
    }

    private void showPrivacyUpdateSecondDialog(final String protocolVersion) {
        if (privacyUpdateSecondDialog != null && privacyUpdateSecondDialog.isShowing()) {
            return;
        }

        String title = getString(R.string.ys_mine_ys_privacy_update_title);
        View contentView = LayoutInflater.from(this).inflate(R.layout.ys_ys_update_dialog_content, null);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        tvContent.setText(getString(R.string.ys_mine_ys_privacy_update_second_dialog_content));

        privacyUpdateSecondDialog = new EZDialog.Builder(this)
                .setView(contentView)
                .setTitle(title)
                .setPositiveButton(R.string.ys_confirm1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        logout();
                        // After starting logout, the refused version is stored under the current
                        // user's id.
                        MMKVUtil.setPrivacyProtocolUpdateKey(UserData.getUser().id, protocolVersion);
                    }
                })
                .setNegativeButton(R.string.ys_return_last_step, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        showPrivacyUpdate(protocolVersion);
                    }
                })
                .setCancelable(false)
                .create();
        privacyUpdateSecondDialog.show();
    }

    private void handlePushIntent() {
        Intent intent = getIntent();
        if (intent == null || !intent.hasExtra("ext")) {
            return;
        }
        String ext = intent.getStringExtra("ext");
        // The extra is removed before the push runs, so a later call on the same intent, for
        // example from onNewIntent, does not run that push twice.
        intent.removeExtra("ext");
        PushPerformer performer = PushPerformer.PerformerFactory.INSTANCE.createPerformer(this, ext);
        // An ext that the factory cannot turn into a performer is dropped without any action.
        if (performer != null) {
            performer.executePushMsg();
        }
    }

    /**
     * Hides the current fragment instead of removing it, so each tab keeps its state. A fragment
     * is added only once and only shown afterwards. The workbench stops and restarts its banner
     * around the swap.
     */
    private void switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            if (currentFragment == workbenchFragment) {
                ((WorkbenchFragment) currentFragment).stopBannerPlay();
            }
            transaction.hide(currentFragment);
        }
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            transaction.add(R.id.flContainer, targetFragment);
        }
        // commitAllowingStateLoss lets tab switches done from async callbacks commit even after
        // state has been saved.
        transaction.commitAllowingStateLoss();
        // Every target must be a YsBaseFragment, because this cast throws ClassCastException
        // otherwise.
        currentFragment = (YsBaseFragment) targetFragment;
        if (currentFragment == workbenchFragment) {
            ((WorkbenchFragment) currentFragment).restartBannerPlay();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_main_tab;
    }

    /**
     * APP 下载完成后调用安装过程的广播处理
     */
    public class NotificationClickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Same wrapping as the device-added receiver: the closure's args order must match the
            // casts in MainTabActivity$NotificationClickReceiver$AjcClosure1.run.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, context, intent);
            HookCrash crash = HookCrash.getInstance();
            Object[] args = {this, context, intent, joinPoint};
            crash.aroundOnReceive(new MainTabActivity$NotificationClickReceiver$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        }

        static final void onReceive_aroundBody0(NotificationClickReceiver receiver, Context context, Intent intent, JoinPoint joinPoint) {
            // Brings the app to the foreground before starting the install.
            SystemHelper.bringAppToFront(context);
            InstallUtil.getInstance().install();
        }

        static {
            // Fills joinPointStaticPart at class load, before any broadcast arrives.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("MainTabActivity.java", NotificationClickReceiver.class);
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.ys7.enterprise.ui.MainTabActivity$NotificationClickReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 819);
        }

        private static JoinPoint.StaticPart joinPointStaticPart;
    }

    /**
     * Skipping super keeps fragment manager state out of the bundle. A recreated activity
     * therefore starts with no restored fragments, and initData builds the only tabs in
     * flContainer.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }

    private void checkCloudMarketGray() {
        LogUtil.d("getCloudMarketGray", "获取云市场灰度");
        UserApi.requestCloudMarketGray(new YsCallback<BaseResponse<Integer>>() {
            @Override
            public void onNext(@NotNull BaseResponse<Integer> response) {
                if (response.succeed() && response.data != null) {
                    LogUtil.d("getCloudMarketGray", "response.data = " + response.data);
                    // The tab is added only for a successful reply with data equal to 1. Any other
                    // value, a null or a failure leaves the tabs as they are.
                    if (response.data == 1) {
                        addCloudMarketTab();
                    }
                }
            }
        });
    }

    public void yzjRequestRenter() {
        // Non-public builds return at once. For public builds, memberType 1 hides the org tab and
        // any other value shows it.
        if (!CustomUtil.isPublic()) {
            return;
        }
        UserApi.requestRenterType(UserData.getUser().envUserId,
                new YsCallback<BaseResponse<RenterTypeInfo>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<RenterTypeInfo> response) {
                        if (response.succeed() && response.data != null) {
                            RenterEvent renterEvent = new RenterEvent();
                            renterEvent.hide = response.data.memberType == 1;
                            changeRenterType(renterEvent);
                        }
                    }
                });
    }

    /**
     * The URI is tested against ButtonUri patterns in order, and the first match wins. Each known
     * tab also stores its fragment in the matching field. Intel and device both write
     * deviceFragment, so the later one wins. An http or https scheme is tested before the
     * cloud-market pattern. An unknown URI returns null and the caller skips that tab.
     */
    private YsBaseFragment createTabFragment(String uriText) {
        Uri uri = Uri.parse(uriText);
        if (uri != null) {
            if (ButtonUri.TAB_HOME.matches(uri)) {
                //首页
                workbenchFragment = new WorkbenchFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("EXTRA_IS_LOGIN", isLogin);
                workbenchFragment.setArguments(bundle);
                return workbenchFragment;
            } else if (ButtonUri.TAB_INTEL.matches(uri)) {
                //智能
                deviceFragment = new YsHybridFragment();
                Bundle bundle = new Bundle();
                // Hybrid tab URLs are built from the HttpCache host plus a path. The device tab's
                // /device/h5 suffix is what the tab listener checks to skip reloads.
                bundle.putString("URL", HttpCache.getInstance().getHost() + "/ifttt");
                bundle.putBoolean("HIDE_TITLE", true);
                bundle.putBoolean("FIT_SYSTEM", true);
                deviceFragment.setArguments(bundle);
                return deviceFragment;
            } else if (ButtonUri.TAB_DEVICE.matches(uri)) {
                //设备
                deviceFragment = new YsHybridFragment();
                Bundle bundle = new Bundle();
                bundle.putString("URL", HttpCache.getInstance().getHost() + "/device/h5");
                bundle.putBoolean("HIDE_TITLE", true);
                bundle.putBoolean("FIT_SYSTEM", true);
                deviceFragment.setArguments(bundle);
                return deviceFragment;
            } else if (ButtonUri.TAB_ORG.matches(uri)) {
                //企业
                orgIndexFragment = new OrgIndexFragment();
                return orgIndexFragment;
            } else if (ButtonUri.TAB_MINE.matches(uri)) {
                //我的
                mineFragment = new PlatformMineFragment();
                return mineFragment;
            } else if (uri.getScheme().startsWith("http")) {
                //h5
                YsHybridFragment fragment = new YsHybridFragment();
                Bundle bundle = new Bundle();
                bundle.putString("URL", uri.toString());
                bundle.putBoolean("HIDE_TITLE", true);
                bundle.putBoolean("FIT_SYSTEM", true);
                fragment.setArguments(bundle);
                return fragment;
            } else if (ButtonUri.TAB_CLOUD_MARKET.matches(uri)) {
                cloudMarketFragment = new YsHybridFragment();
                Bundle bundle = new Bundle();
                bundle.putString("URL", HttpCache.getInstance().getHost() + "/algorithmH5");
                // Unlike the other hybrid tabs, the cloud market keeps its title bar but sets
                // hide_left.
                bundle.putBoolean("HIDE_TITLE", false);
                bundle.putBoolean("FIT_SYSTEM", true);
                bundle.putBoolean("hide_left", true);
                cloudMarketFragment.setArguments(bundle);
                return cloudMarketFragment;
            }
        }
        return null;
    }

    private void addCloudMarketTab() {
        String uri = "ezvizsaas://tab/cloud_market";
        if (isTabConfigValid("tab_cloud_market", "云市场", uri)) {
            YsBaseFragment fragment = createTabFragment(uri);
            if (fragment != null) {
                // Inserted at index 2 after buildTabs has run. It is not selected, and its key is
                // passed as "".
                tabGroupView.insertItem(2, "云市场", getTabNameRes("tab_cloud_market"), getTabNormalRes("tab_cloud_market"), false, fragment, "");
            }
        }
    }

    private void registerDeviceAddedReceiver() {
        // The null check keeps one registered receiver across repeated onResume calls, and it
        // stays registered until onDestroy.
        if (deviceAddedReceiver == null) {
            deviceAddedReceiver = new MainTabActivity$12(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.ys7.enterprise.core.DEVICE_ADDED");
            LocalBroadcastManager.getInstance(this).registerReceiver(deviceAddedReceiver, intentFilter);
        }
    }

    private void unregisterDeviceAddedReceiver() {
        try {
            if (deviceAddedReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(deviceAddedReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenOutOfDateEvent event) {
        // The handler does nothing unless shouldNotify is set. It then shows event.token as the
        // toast text when present, or the default expiry message, clears user data, opens login
        // and finishes.
        if (event.shouldNotify) {
            if (event.token != null && !TextUtils.isEmpty(event.token)) {
                showToast(event.token);
            } else {
                showToast(R.string.ys_login_token_out_of_date);
            }
            AppManager.clearUserData();
            ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").toLogin();
            finish();
        }
    }

    private void logout() {
        showWaitingDialog("退出中...");
        // The local cleanup runs in the push-unregister callback whether or not unregistering
        // succeeded.
        EzPushManager.stopEzPush(new PushNavigator.OnPushUnRegisterListener() {
            @Override
            public void onComplete(boolean success) {
                try {
                    DcSystemEvent.userLogoutEvent().obtainEventDelayed();
                    AppManager.logout();
                    SPUtil.put("APP_DATA_BEAN", "");
                    // Stored app data and the organization id are reset, and the monitoring-point
                    // keys go back to type 1 with empty serial and name.
                    DeviceCache.setOrganizationId(-1L);
                    //退出时清除当前监控点数据
                    SPUtil.put("key_video_monitor_type", 1);
                    SPUtil.put("key_video_monitor_group_serial", "");
                    SPUtil.put("key_video_monitor_group_name", "");
                    dismissWaitingDialog();
                    finish();
                    ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").toLogin();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("退出失败,请重试");
                    dismissWaitingDialog();
                }
            }
        });
    }

    private boolean isTabConfigValid(String key, String title, String uri) {
        // TextUtils.isEmpty treats null as empty, so a tab is valid only when key, title and URI
        // are all non-null and non-empty.
        return !TextUtils.isEmpty(key) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(uri);
    }

    private int getTabNameRes(String key) {
        // Callers pass keys that already passed isTabConfigValid, so key is non-null here; a
        // switch on a null String would throw. An unknown key yields 0.
        switch (key) {
            case "tab_home":
                return R.string.ys_tab_platform;
            case "tab_device":
                return R.string.ys_tab_device_manage;
            case "tab_org":
                return R.string.ys_tab_org;
            case "tab_mine":
                return R.string.ys_tab_mine;
            case "tab_intel":
                return R.string.ys_tab_intelligence;
            case "tab_cloud_market":
                return R.string.ys_tab_cloud_market;
        }
        return 0;
    }

    private int getTabNormalRes(String key) {
        // Uses the same keys as getTabNameRes and also yields 0 for an unknown key.
        switch (key) {
            case "tab_home":
                return R.string.ys_tab_platform_nor;
            case "tab_device":
                return R.string.ys_tab_device_manage_nor;
            case "tab_org":
                return R.string.ys_tab_org_nor;
            case "tab_mine":
                return R.string.ys_tab_mine_nor;
            case "tab_intel":
                return R.string.ys_tab_intelligence_nor;
            case "tab_cloud_market":
                return R.string.ys_tab_cloud_market_selected;
        }
        return 0;
    }

}
