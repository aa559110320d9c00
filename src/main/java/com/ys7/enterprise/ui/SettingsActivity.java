/*
 * Builds the settings screen, whose rows each open a page through an ARouter path, most of them a
 * hybrid web page given a URL and often a title. Each onResume asks the server which protocol
 * documents have updates, and showProtocolNotices turns on a dot for the service protocol or
 * privacy policy entry it finds, keeping that entry's update key. Tapping one of those two rows
 * sends its key back through markProtocolReaded, and a successful reply calls checkAppProtocol
 * again, so the dot stays only while the server still lists that update.
 */
package com.ys7.enterprise.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.R;
import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.PackageConfigUtil;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.ProtocolReadedRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.AppProtocolResponse;

import java.util.List;

/**
 * 设置页面
 *
 */
public class SettingsActivity extends YsBaseActivity {
    @BindView(R.id.tv_feed_back)
    TextView tv_feed_back;
    @BindView(R.id.viewNotice)
    View viewNotice;


    @BindView(R.id.rl_smart_server)
    RelativeLayout rl_smart_server;
    @BindView(R.id.title_server)
    TextView title_server;
    @BindView(R.id.viewNoticeSmartServer)
    View viewNoticeSmartServer;

    @BindView(R.id.rl_smart_private)
    RelativeLayout rl_smart_private;
    @BindView(R.id.title_private)
    TextView title_private;
    @BindView(R.id.viewNoticeSmartPrivate)
    View viewNoticeSmartPrivate;

    @BindView(R.id.rl_app_permission_menu)
    RelativeLayout rl_app_permission_menu;
    @BindView(R.id.title_app_permission_menu)
    TextView title_app_permission_menu;


    @BindView(R.id.rl_history_policy)
    RelativeLayout rl_history_policy;
    @BindView(R.id.title_history_policy)
    TextView title_history_policy;


    @BindView(R.id.shengming_tv)
    TextView shengming_tv;


    @BindView(R.id.passll)
    LinearLayout passll;



    /**
     * ButterKnife wires every ID listed here to this method (see SettingsActivity_ViewBinding), so
     * a row added to the layout does nothing until its ID is added both here and as a case below.
     */
    @OnClick({
            R.id.llAccountSecurity,
            R.id.shengming_layout,
            R.id.ll_person_info_map,
            R.id.llUserFeedback,
            R.id.rl_smart_server,
            R.id.rl_smart_private,
            R.id.rl_app_permission_menu,
            R.id.rl_history_policy,
            R.id.ll_private_settings,
            R.id.ll_third_share,
            R.id.llEquipment,
            R.id.passll,
            R.id.ll_account_info
    })
    public void onViewClicked(View view) {
        // Only the three policy cases assign url; each sets it before building the web route and
        // passes it on as the URL extra.
        String url = "";
        switch (view.getId()) {
            case R.id.ll_person_info_map: // 个人信息收集清单
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", HttpCache.getInstance().getHost() + "/ucenter/collection")
                        .navigation();
                break;
            case R.id.llAccountSecurity: //账号与安全
                ARouter.getInstance().build("/workbench/AccountSecurityActivity").navigation();
                break;
            case R.id.shengming_layout: // 应用声明
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", PackageConfigUtil.getAppShengmingUrl())
                        .withString("TITLE", getResources().getString(R.string.ys_mine_ys_app_shengming_menu_title, "示例应用"))
                        .navigation();
                break;
            case R.id.llEquipment: // 设备信息
                ARouter.getInstance().build("/mclient/SoftwareInfoActivity").navigation();
                break;
            case R.id.llUserFeedback: //用户反馈
                // Same isCustomApp test as initView, so the row label and its target agree: custom
                // apps open the delete-account page with EXTRA_FEEDBACK set to 1, others the
                // feedback page.
                if(YsCoreSDK.getInstance().isCustomApp()){
                    ARouter.getInstance().build("/workbench/DeleteAccountActivity")
                            .withInt("EXTRA_FEEDBACK", 1).navigation();
                }else{
                    ARouter.getInstance().build("/workbench/FeedBackActivity").navigation();
                }
                break;
            case R.id.rl_smart_server: // 协议
                // The read mark is sent asynchronously and navigation does not wait for it, so the
                // web page opens even if the request fails.
                markProtocolReaded(SERVICE_PROTOCOL_TYPE);
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL",
                                PackageConfigUtil.getServiceProtocol())
                        .withString("TITLE", getResources().getString(R.string.ys_mine_ys_service_protocol_title, "示例应用"))
                        .navigation();
                break;
            case R.id.rl_smart_private: // 协议
                // Same flow as the service row, but with the privacy-policy key, which selects the
                // other notice dot when the re-check returns.
                markProtocolReaded(PRIVATE_POLICY_TYPE);
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", PackageConfigUtil.getPrivatePolicy())
                        .withString("TITLE", getResources().getString(R.string.ys_mine_ys_private_policy_title, "示例应用"))
                        .navigation();
                break;
            case R.id.rl_app_permission_menu: // 协议
                if(TextUtils.equals("com.ys7.enterprise", "com.ys7.enterprise")){
                    url = "https://policy.example/policy?id=302&policy=1&v=1&f=app";
                }else if(TextUtils.equals("com.ys7.enterprise", "com.ys7.yzjapt")){
                    url = "https://policy.example/policy?id=304&policy=1&v=1&f=app";
                }
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", url)
                        .navigation();
                break;
            case R.id.rl_history_policy: // 协议
                if(TextUtils.equals("com.ys7.enterprise", "com.ys7.enterprise")){
                    url = "https://policy.example/policy?id=404&policy=1&v=1&f=app";
                }else if(TextUtils.equals("com.ys7.enterprise", "com.ys7.yzjapt")){
                    url = "https://policy.example/policy?id=406&policy=1&v=1&f=app";
                }
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", url)
                        .navigation();
                break;
            case R.id.ll_private_settings:  // 隐私设置
                ARouter.getInstance().build("/account/PrivateSettingsActivity").navigation();
                break;
            case R.id.ll_third_share:  // 第三方共享清单
                if(TextUtils.equals("com.ys7.enterprise", "com.ys7.enterprise")){
                    url = "https://policy.example/policy?id=282&policy=1&v=1&f=app";
                }else if(TextUtils.equals("com.ys7.enterprise", "com.ys7.yzjapt")){
                    url = "https://policy.example/policy?id=286&policy=1&v=1&f=app";
                }
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", url)
                        .navigation();
                break;
            case R.id.passll:  // 通行证服务协议
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", "https://passport.example/policy?id=608&policy=1&v=1&f=app")
                        .withString("TITLE", "示例通行证服务&隐私声明")
                        .navigation();
                break;
            case R.id.ll_account_info: // 个人头像
                // Not logged in: the login service is obtained from ARouterServiceProvider by its
                // path instead of opening the profile editor.
                if (AppManager.isLogin()) {
                    ARouter.getInstance().build("/account/AlertPersonalActivity").navigation();
                } else {
                    ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").toLogin();
                }
                break;
            default:
                break;
        }
    }

    /**
     * These values only choose which stored key markProtocolReaded sends; the server never sees
     * them.
     */
    private static final int PRIVATE_POLICY_TYPE = 1;
    private static final int SERVICE_PROTOCOL_TYPE = 2;

    /**
     * Filled only by showProtocolNotices from the server's update list and null until the first
     * successful check.
     */
    private String privatePolicyKey;
    private String serviceProtocolKey;
    /**
     * 更新协议阅读状态
     *
     * @param protocolType
     */
    private void markProtocolReaded(int protocolType) {
        // An unknown type leaves key empty, which the isEmpty test below turns into no request.
        String key = "";
        switch (protocolType) {
            case PRIVATE_POLICY_TYPE:
                key = privatePolicyKey;
                break;
            case SERVICE_PROTOCOL_TYPE:
                key = serviceProtocolKey;
                break;
            default:
                break;
        }
        // TextUtils.isEmpty is true for null as well, so tapping a protocol row before any update
        // has been listed sends nothing.
        if (!TextUtils.isEmpty(key)) {
            ProtocolReadedRequest request = new ProtocolReadedRequest();
            request.updateKey = key;
            UserApi.setProtocolReaded(request, new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(BaseResponse response) {
                    // On success the list is fetched again rather than hiding the dot locally, so
                    // the dots always mirror the server's reply.
                    if (response.succeed()) {
                        checkAppProtocol();
                    } else {
                        // A rejected mark leaves the dots unchanged and only shows the server's
                        // message.
                        showToast(response.msg);
                    }
                }
            });
        }
    }

    /**
     * Resets both dots; showProtocolNotices calls this first so a dot from an earlier reply does
     * not linger.
     */
    private void hideProtocolNotices() {
        viewNoticeSmartPrivate.setVisibility(View.GONE);
        viewNoticeSmartServer.setVisibility(View.GONE);
    }

    /**
     * Entries are matched by exact theme text; one whose theme matches neither string is ignored,
     * and if two share a theme the later one's key wins.
     */
    private void showProtocolNotices(List<AppProtocolResponse.Data> list) {
        hideProtocolNotices();
        for (AppProtocolResponse.Data data : list) {
            if (data.updateTheme.equals("萤石商业智居服务协议")) {
                serviceProtocolKey = data.updateKey;
                viewNoticeSmartServer.setVisibility(View.VISIBLE);
            }
            if (data.updateTheme.equals("萤石商业智居隐私政策")) {
                privatePolicyKey = data.updateKey;
                viewNoticeSmartPrivate.setVisibility(View.VISIBLE);
            }
        }
    }

    public void checkAppProtocol() {
        UserApi.checkAppProtocol(new YsCallback<AppProtocolResponse>() {
            @Override
            public void onNext(AppProtocolResponse response) {
                if (response.succeed()) {
                    // A successful reply with a null or empty list means nothing is pending, so
                    // both dots are hidden.
                    if (response.data != null && response.data.size() > 0) {
                        showProtocolNotices(response.data);
                    } else {
                        hideProtocolNotices();
                    }
                } else {
                    // On a failed reply the dots keep whatever state they had.
                    showToast(response.msg);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        // Binding has to come first: the view fields are null until ButterKnife assigns them, and
        // the setText calls below would throw.
        ButterKnife.bind(this);
        if(YsCoreSDK.getInstance().isCustomApp()){
            // Custom apps get a different feedback label, matching the different page opened in
            // onViewClicked.
            tv_feed_back.setText(getResources().getString(R.string.ys_workbench_user_feedback));
        }else{
            tv_feed_back.setText(getResources().getString(R.string.ys_workbench_me_feedback));
        }
        // The string resources take the app name as a format argument, the same one used for the
        // web page titles in onViewClicked.
        title_server.setText(getResources().getString(R.string.ys_mine_ys_service_protocol_title, "示例应用"));
        title_private.setText(getResources().getString(R.string.ys_mine_ys_private_policy_title, "示例应用"));
        title_app_permission_menu.setText(getResources().getString(R.string.ys_mine_ys_app_permission_menu_title, "示例应用"));
        title_history_policy.setText(getResources().getString(R.string.ys_mine_ys_history_policy));
        shengming_tv.setText(getString(R.string.ys_mine_ys_app_shengming_menu_title, "示例应用"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, so returning from a protocol page after its read mark
        // succeeded refreshes the dots.
        checkAppProtocol();
    }

    @Override
    protected void initData() {

    }

}
