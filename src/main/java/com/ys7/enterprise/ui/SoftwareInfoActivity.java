package com.ys7.enterprise.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ys7.enterprise.R;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.RequestInstallPermissionEvent;
import com.ys7.enterprise.core.event.UploadAppEvent;
import com.ys7.enterprise.core.gray.GrayConfigRepository;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.PackageConfigUtil;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.app.PackageConfigResponse;
import com.ys7.enterprise.http.response.app.VersionInfo;
import com.ys7.enterprise.http.upgrade.VersionApi;
import com.ys7.enterprise.tools.HardwareUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.util.InstallUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter, so this screen is opened by this path string, which callers must match
 * exactly.
 */
@Route(path = "/mclient/SoftwareInfoActivity")
public class SoftwareInfoActivity extends YsBaseActivity  {

    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvPersonMenu)
    TextView tvPersonMenu;
    @BindView(R.id.llYsProtocol)
    View llYsProtocol;
    @BindView(R.id.tvYsServiceProtocol)
    TextView tvYsServiceProtocol;
    @BindView(R.id.tvYsPrivatePolicy)
    TextView tvYsPrivatePolicy;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.shengming)
    TextView shengming;
    @BindView(R.id.tvHistory)
    TextView tvHistory;
    @BindView(R.id.viewUpgradeEnable)
    View viewUpgradeEnable;
    @BindView(R.id.tvCopyright)
    TextView tvCopyright;
    @BindView(R.id.tvIcp)
    TextView tvIcp;
    @BindView(R.id.lineFunctionIntroduce)
    View lineFunctionIntroduce;
    @BindView(R.id.llFunctionIntroduce)
    LinearLayout llFunctionIntroduce;

    @BindView(R.id.tvYsPassPolicy)
    TextView tvYsPassPolicy;

    /**
     * Set only in queryUpgrade, and only when the server reports a new version. showUpdateDialog
     * and UpdateConfirmListener read it without a null check, so they must run after it is set.
     */
    VersionInfo latestVersion;
    private String appVersionCode;
    /**
     * Kept so onDestroy can cancel the version request if the activity closes before the reply
     * arrives.
     */
    private Disposable upgradeDisposable;

    /**
     * Progress dialog created by UpdateConfirmListener. It is null until the user confirms an
     * update, and it is dismissed by NoticeOkClickListener or when the progress reaches 100.
     */
    Dialog updateDialog;
    /**
     * The bar inside updateDialog. UploadAppEvent ignores events while this is null.
     */
    ProgressBar progressBar;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_software;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Must come first, because every @BindView field stays null until this call.
        ButterKnife.bind(this);
        tvYsServiceProtocol.setText(getResources().getString(R.string.ys_mine_ys_service_protocol, "示例应用"));
        tvYsPrivatePolicy.setText(getResources().getString(R.string.ys_mine_ys_private_policy, "示例应用"));
        tvHistory.setText(getResources().getString(R.string.ys_mine_ys_history_policy_menu));
        shengming.setText(getString(R.string.ys_mine_ys_app_shengming_menu, "示例应用"));
        // Handled outside onViewClicked: IcpClickListener sends this tap through the single-click
        // aspect before it opens the ICP site.
        tvIcp.setOnClickListener(new IcpClickListener(this));
    }

    @Override
    protected void initData() {
        String format = getResources().getString(R.string.ys_mine_version_formate);
        // Turned into text once, so the same string fills the format and is kept in
        // appVersionCode.
        appVersionCode = String.valueOf(AndroidUtil.getVersionCode(this));
        tvVersion.setText(String.format(format, appVersionCode));
        // Starts the version check. A reply that reports a new version opens the update dialog
        // without any tap.
        queryUpgrade();
        if (TextUtils.isEmpty("版权所有: 示例网络股份有限公司")) {
            tvCopyright.setVisibility(View.INVISIBLE);
        } else {
            tvCopyright.setText("版权所有: 示例网络股份有限公司");
            tvCopyright.setVisibility(View.VISIBLE);
        }
        // Custom builds show the fixed hotline and other builds show the one from resources.
        // Either text can be replaced later by loadPackageConfig.
        if (YsCoreSDK.getInstance().isCustomApp()) {
            if (TextUtils.isEmpty("400-000-0000")) {
                tvTel.setVisibility(View.INVISIBLE);
            } else {
                tvTel.setVisibility(View.VISIBLE);
                tvTel.setText("客服热线: 400-000-0000");
            }
        } else {
            tvTel.setVisibility(View.VISIBLE);
            tvTel.setText("客服热线: " + getResources().getString(R.string.ys_mine_tel_number));
        }
        loadPackageConfig();
        // Posted to tvTel's queue, so the gray configs are fetched on the main thread after
        // initData returns instead of inside it.
        tvTel.post(() -> GrayConfigRepository.fetchGrayConfigs());
    }

    /**
     * One ButterKnife handler for all the listed views, and the switch on the view id picks the
     * action. tvIcp is not listed because it has its own listener.
     */
    @OnClick({R.id.llWelcome, R.id.tvTel, R.id.tvYsServiceProtocol, R.id.tvYsPrivatePolicy, R.id.llFunctionIntroduce, R.id.tvPersonMenu, R.id.tvThirdMenu, R.id.tvAppPermissionMenu,
            R.id.tvHistory, R.id.shengming, R.id.tvYsPassPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llWelcome:
                // latestVersion is null when the check has not answered, has failed, or reported
                // no new version. In each of those cases the tap shows the already-latest toast.
                if (latestVersion != null && latestVersion.hasNewVersion) {
                    if (latestVersion.hasNewVersion) {
                        showUpdateDialog();
                    }
                } else {
                    showToast(R.string.ys_mine_version_newest);
                }
                break;
            case R.id.tvThirdMenu:
                // The package-name comparison picks which of the two third-party policy pages
                // opens. The same pattern selects the permission and history pages below.
                String url = "";
                if (TextUtils.equals("com.ys7.enterprise", "com.ys7.enterprise")) {
                    url = "https://policy.example/policy?id=282&policy=1&v=1&f=app";
                } else if (TextUtils.equals("com.ys7.enterprise", "com.ys7.yzjapt")) {
                    url = "https://policy.example/policy?id=286&policy=1&v=1&f=app";
                }
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", url)
                        .navigation();
                break;
            case R.id.tvAppPermissionMenu:
                String power = "";
                if (TextUtils.equals("com.ys7.enterprise", "com.ys7.enterprise")) {
                    power = "https://policy.example/policy?id=302&policy=1&v=1&f=app";
                } else if (TextUtils.equals("com.ys7.enterprise", "com.ys7.yzjapt")) {
                    power = "https://policy.example/policy?id=304&policy=1&v=1&f=app";
                }
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", power)
                        .navigation();
                break;
            // Built from the current API host at the moment of the click, so a host change takes
            // effect on the next tap.
            case R.id.tvPersonMenu:
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", HttpCache.getInstance().getHost() + "/ucenter/collection")
                        .navigation();
                break;
            case R.id.shengming:
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", PackageConfigUtil.getAppShengmingUrl())
                        .withString("TITLE", getResources().getString(R.string.ys_mine_ys_app_shengming_menu_title, "示例应用"))
                        .navigation();
                break;
            case R.id.tvTel:
                dialHotline();
                break;
            case R.id.tvHistory:
                String history = "";
                if (TextUtils.equals("com.ys7.enterprise", "com.ys7.enterprise")) {
                    history = "https://policy.example/policy?id=404&policy=1&v=1&f=app";
                } else if (TextUtils.equals("com.ys7.enterprise", "com.ys7.yzjapt")) {
                    history = "https://policy.example/policy?id=406&policy=1&v=1&f=app";
                }
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", history)
                        .navigation();
                break;
            case R.id.tvYsServiceProtocol:
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", PackageConfigUtil.getServiceProtocol())
                        .withString("TITLE", getResources().getString(R.string.ys_mine_ys_service_protocol_title, "示例应用"))
                        .navigation();
                break;
            case R.id.tvYsPrivatePolicy:
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", PackageConfigUtil.getPrivatePolicy())
                        .withString("TITLE", getResources().getString(R.string.ys_mine_ys_private_policy_title, "示例应用"))
                        .navigation();
                break;
            case R.id.tvYsPassPolicy:
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", "https://passport.example/policy?id=608&policy=1&v=1&f=app")
                        .withString("TITLE","示例通行证服务&隐私声明")
                        .navigation();
                break;
        }
    }

    private void showUpdateDialog() {
        // Inflated without a parent, because the builder attaches it through setView.
        View view = LayoutInflater.from(SoftwareInfoActivity.this).inflate(R.layout.dialog_app_update, null);
        TextView tvVersion = (TextView) view.findViewById(R.id.tvVersion);
        TextView tvDetail = (TextView) view.findViewById(R.id.tvDetail);
        tvVersion.setText("版本号：V" + latestVersion.ver);
        tvDetail.setText(latestVersion.updateContent);
        EZDialog.Builder builder = new EZDialog.Builder(SoftwareInfoActivity.this);
        // Any value other than 1 adds a cancel button that only dismisses the dialog. A value of 1
        // leaves confirm as the only choice.
        if (latestVersion.isForceUpdate == 1) {
            //强制更新， 没有取消键
            builder.setNegativeButton("", null);
        } else {
            builder.setNegativeButton(getString(R.string.ys_mine_version_update_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // Confirm passes control to UpdateConfirmListener, which starts the download and replaces
        // this dialog with the progress dialog.
        builder.setView(view)
                .setPositiveButton(getString(R.string.ys_mine_version_update_confirm), new UpdateConfirmListener(this))
                .setCancelable(false)
                .create().show();
    }


    private void dialHotline() {
        // When the configured hotline is empty, nothing is dialed.
        if (TextUtils.isEmpty("400-000-0000")) {
            return;
        }
        // The number is read back from tvTel, so a hotline replaced by loadPackageConfig is the
        // one dialed. For example, the text 客服热线: 400-000-0000 becomes tel:400-000-0000.
        String tel = tvTel.getText().toString().trim().replace("客服热线: ", "");
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void queryUpgrade() {
        VersionApi.subscribeLastVersion(HardwareUtil.getDeviceId(), new Observer<VersionInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                upgradeDisposable = d;
            }

            @Override
            public void onNext(VersionInfo versionInfo) {
                // A reply with no new version leaves latestVersion as it was, and the welcome row
                // then shows the already-latest toast.
                if (versionInfo.hasNewVersion) {
                    latestVersion = versionInfo;
                    // The dialog opens on its own as soon as a newer version is reported, not only
                    // when the welcome row is tapped.
                    showUpdateDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // This is null if the request never subscribed. Disposing it stops a late reply from
        // opening a dialog on a destroyed activity.
        if (upgradeDisposable != null) {
            upgradeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadAppEvent(UploadAppEvent event) {
        // Events that arrive before the user confirms an update are ignored, because progressBar
        // is set only in UpdateConfirmListener.
        if (progressBar != null) {
            progressBar.setProgress(event.progress);
            // The value is read back from the bar, so an event beyond the bar's maximum is clamped
            // first. With a maximum of 100 it still closes the dialog.
            if (progressBar.getProgress() == 100) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For InstallUtil.defaultRequestCode, RESULT_OK or a granted install permission starts the
        // install. Every other result falls through to the toast.
        if (requestCode == InstallUtil.defaultRequestCode) {
            // The settings screen's result code may not reflect the toggle, so on API 26 and later
            // the install permission itself is also checked.
            if (resultCode == Activity.RESULT_OK || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && getPackageManager().canRequestPackageInstalls())) {
                InstallUtil.getInstance().install();
                return;
            }
        }
        showToast("未打开'安装未知来源'开关,无法安装,请打开后重试");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestInstallPermission(RequestInstallPermissionEvent event) {
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setMessage(event.title);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The package: URI points the settings screen at this app's own entry instead of
                // the full list.
                Uri packageUri = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                startActivityForResult(intent, InstallUtil.defaultRequestCode);
            }
        }).show();
    }

    //加载配置
    private void loadPackageConfig() {
        UserApi.getPackageConfig(new YsCallback<PackageConfigResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }

            @Override
            public void onNext(PackageConfigResponse response) {
                // A failed response changes nothing, so the hotline set in initData stays on
                // screen.
                if (response.succeed()) {
                    // 保存到SharedPreferences
                    SPUtil.putString("key_package_config", new Gson().toJson(response));
                    // 设置客服热线
                    String hotLine = response.data.basic.hotline;
                    // An empty hotline keeps whatever initData displayed. For example, a hotline
                    // of 400-000-0000 shows as 客服热线: 400-000-0000, and dialHotline later dials
                    // exactly that.
                    if (!TextUtils.isEmpty(hotLine)) {
                        String defaultHotline =  getResources().getString(R.string.ys_mine_tel_number);
                        if (TextUtils.equals(hotLine, defaultHotline)) {
                            tvTel.setVisibility(View.VISIBLE);
                            tvTel.setText("客服热线: " + defaultHotline);
                        } else {
                            tvTel.setVisibility(View.VISIBLE);
                            tvTel.setText("客服热线: " + hotLine);
                        }
                    }
                }
            }
        });
    }
}
