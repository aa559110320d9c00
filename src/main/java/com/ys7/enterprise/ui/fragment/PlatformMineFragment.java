/*
 * Shows the user's profile page: name and avatar, a notice marker driven by the app protocol
 * check, menu rows built from a fixed JSON array, debug-only log rows, and entries for settings,
 * platform switching, help and logout. initView binds the views and attaches listeners. initData,
 * which also reruns on each LoginEvent, checks protocols and then either fetches the member from
 * the server or redraws from UserData. The protocol check repeats on every resume and each time
 * the fragment is unhidden, and ModifyUserInfoEvent redraws single parts. Logout stops push first,
 * then clears account and video-monitor preferences, finishes the host activity and opens login.
 */
package com.ys7.enterprise.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.R;
import com.ys7.enterprise.account.ui.SelectPlatformActivity;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.bean.MineMenuBean;
import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.dclog.v2.DcSystemEvent;
import com.ys7.enterprise.core.event.LoginEvent;
import com.ys7.enterprise.core.event.ModifyUserInfoEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.router.PushNavigator;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TextCircleImageView;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.AppProtocolResponse;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.linking.device.DeviceCache;
import com.ys7.enterprise.push.EzPushManager;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.ui.EZDebugActivity;
import com.ys7.enterprise.ui.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformMineFragment extends YsBaseFragment {

    public static final String TAG = PlatformMineFragment.class.getSimpleName();

    @BindView(R.id.ivUserHead)
    TextCircleImageView ivUserHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tv_my_company)
    TextView mTvMyCompany;
    @BindView(R.id.mineBg)
    ImageView mineBg;

    @BindView(R.id.changePlatform)
    LinearLayout changePlatform;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.ll_help)
    LinearLayout ll_help;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.mine_menu_layout)
    LinearLayout mine_menu_layout;
    @BindView(R.id.ll_ylog)
    LinearLayout ll_ylog;
    @BindView(R.id.ll_ylog_upload)
    LinearLayout ll_ylog_upload;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_bug)
    LinearLayout bug_layout;

    /**
     * setNoticeVisible null-checks this view, so a protocol response that arrives while it is
     * unbound is dropped.
     */
    @BindView(R.id.viewNotice)
    View viewNotice;

    private boolean pendingFlag = false;


    /**
     * Handles the ButterKnife-bound clicks by view id. Settings, debug and platform switching open
     * directly. Profile, company and logout first check AppManager.isLogin() and otherwise send
     * the user to login. Unlisted ids fall to default and do nothing.
     */
    @OnClick({R.id.tvUserName, R.id.ivUserHead, R.id.tvTip, R.id.tvLogout, R.id.ll_setting, R.id.debug_layout, R.id.changePlatform, R.id.llPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            case R.id.debug_layout:
                startActivity(new Intent(getContext(), EZDebugActivity.class));
                break;
            case R.id.changePlatform:
                Intent intent = new Intent(getContext(), SelectPlatformActivity.class);
                intent.putExtra("is_logged", true);
                // Request code 1 is matched in onActivityResult, where result code 1 from the
                // platform picker triggers logout.
                startActivityForResult(intent, 1);
                break;
            case R.id.ivUserHead:
            case R.id.tvUserName:
            case R.id.tvTip:
                if (AppManager.isLogin()) {
                    //修改个人资料
                    ARouter.getInstance().build("/account/AlertPersonalActivity").navigation();
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.llPhoto:
                if (AppManager.isLogin()) {
                    //我的企业
                    ARouter.getInstance().build("/workbench/MyCompanyInfoActivity1").navigation();
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.tvLogout:
                if (AppManager.isLogin()) {
                    // Logout runs only from the confirm button; cancel just dismisses the dialog.
                    new EZDialog.Builder(getActivity())
                            .setMessage(R.string.ys_mine_logout_message)
                            .setNegativeButton(getString(R.string.ys_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(getString(R.string.ys_confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    logout();
                                }
                            }).create().show();
                } else {
                    navigateToLogin();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1. Any other request or result, including a cancelled picker, changes
        // nothing.
        if (requestCode == 1 && resultCode == 1) {
            //切换平台后退出登录
            logout();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fragments switched by show and hide do not get onResume, so the protocol notice is
        // rechecked here each time this one is shown again.
        if (!hidden) {
            checkAppProtocol();
        }
    }

    /**
     * Delivered on the main thread because initData ends up touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {

        // A login rebuilds the page data: the protocol check, plus a user fetch or a redraw.
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        checkAppProtocol();
    }

    private void navigateToLogin() {
        // Obtains the login service from ARouter by path and opens the login screen.
        ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login")
                .toLogin();
    }

    private void logout() {
        // The waiting dialog stays up until the push-stop callback finishes, and all further
        // logout steps run inside that callback.
        showWaitingDialog("退出中...");
        EzPushManager.stopEzPush(new PushNavigator.OnPushUnRegisterListener() {
            @Override
            public void onComplete(boolean b) {
                try {
                    DcSystemEvent.userLogoutEvent().obtainEventDelayed();
                    AppManager.logout();

                    tvUserName.setText("");

                    // Clears the saved app data bean, resets the organization id to -1, and resets
                    // the video-monitor preferences to type 1 with an empty group serial and name,
                    // so the next account starts from these values.
                    SPUtil.putString("APP_DATA_BEAN", "");

                    DeviceCache.setOrganizationId(-1L);
                    SPUtil.putInt("key_video_monitor_type", 1);
                    SPUtil.putString("key_video_monitor_group_serial", "");
                    SPUtil.putString("key_video_monitor_group_name", "");

                    Activity activity = getActivity();
                    // The dialog is dismissed and the activity finished only while the host is
                    // alive and not finishing; the login screen opens either way.
                    if (null != activity && !activity.isFinishing()) {
                        dismissWaitingDialog();
                        activity.finish();
                    }
                    ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login")
                            .toLogin();
                } catch (Exception e) {
                    // Any exception skips the steps after it, shows a retry toast and closes the
                    // dialog. Steps already done are not undone.
                    e.printStackTrace();
                    showToast("退出失败,请重试");
                    dismissWaitingDialog();
                }
            }
        });
    }


    /**
     * Parses the fixed JSON array into MineMenuBean items in array order. Each entry needs icon,
     * text and uri. A missing key throws JSONException, which ends the loop, so entries before it
     * are still returned. With the current one-element array, the list holds one item whose uri
     * uses the app scheme.
     */
    private List<MineMenuBean> loadMenuItems() {
        List<MineMenuBean> items = new ArrayList<>();
        String menuData = "[{\"icon\":\"&#xe60e;\",\"text\":\"卡密激活\",\"uri\":\"ezvizsaas://web?url=/h5/card\"}]";
        try {
            JSONArray jsonArray = new JSONArray(menuData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String icon = jsonObject.getString("icon");
                String text = jsonObject.getString("text");
                String uri = jsonObject.getString("uri");
                MineMenuBean bean = new MineMenuBean(icon, text, uri);
                items.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    @Override
    protected void initData() {

        checkAppProtocol();

        // A cached id of 0 triggers a server fetch that saves the member before redrawing; any
        // other id redraws at once from UserData.
        if (UserData.getUser().id == 0) {
            fetchMemberInfo();
        } else {
            refreshUserInfo();
        }


    }

    private void fetchMemberInfo() {
        // The dialog is closed on both error and response. A response that did not succeed saves
        // and redraws nothing.
        showWaitingDialog(null);
        UserApi.queryMemberInfo(new YsCallback<BaseResponse<UserBean>>() {

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ErrorDealer.toastError(t);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(final BaseResponse<UserBean> response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    // Saved first because every refresh step reads UserData.getUser().
                    UserData.saveUser(response.data);
                    refreshUserInfo();
                }
            }
        });
    }

    /**
     * Picks the avatar in priority order: photo URL, then the nickname's first character on a blue
     * badge, then the default image. For example, nickname "Anna" shows "A", and nickname "A"
     * shows itself. Does nothing while the fragment has no activity, which the Glide request
     * needs.
     */
    private void refreshHeadPortrait() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            if (!TextUtils.isEmpty(UserData.getUser().headPortraitUrl)) {
                //设置了自定义头像
                RequestBuilder<Drawable> load = Glide.with((Activity) activity).load(UserData.getUser().headPortraitUrl);
                RequestOptions options = RequestOptions.placeholderOf(R.drawable.ys_org_img_member_avatar).error(R.drawable.ys_org_img_member_avatar);
                load.apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivUserHead);
                // Text and badge are made fully transparent (alpha 00), so only the loaded photo
                // is visible.
                ivUserHead.setTextColor("#00ffffff");
                ivUserHead.setBackgroundViewColor("#00ffffff");

            } else if (!TextUtils.isEmpty(UserData.getUser().nickName)) {
                //通过昵称获取
                ivUserHead.setBackgroundViewColor("#ff3E80FF");
                ivUserHead.setTextColor("#ffffffff");
                String nickName = UserData.getUser().nickName;
                if (nickName.length() > 1) {
                    ivUserHead.setText(nickName.subSequence(0, 1).toString());
                } else {
                    ivUserHead.setText(nickName);
                }
            } else {
                //显示默认图片
                ivUserHead.setImageResource(R.drawable.ys_org_img_member_avatar);
            }
        }
    }

    private void refreshUserInfo() {
        refreshUserName();
        refreshHeadPortrait();
        refreshPlaceholder();
        refreshMenu();
    }

    private void refreshMenu() {
    }

    private void refreshUserName() {
        // Falls back to the mobile number when the nickname is null or empty.
        if (!TextUtils.isEmpty(UserData.getUser().nickName)) {
            tvUserName.setText(UserData.getUser().nickName);
        } else {
            tvUserName.setText(UserData.getUser().mobile);
        }
    }
    @Deprecated
    private void refreshPlaceholder() {
    }
    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_platform_mine;
    }

    @Override
    protected void initView() {
        // Every @BindView field is null until this bind, so it must run before any view access
        // below.
        ButterKnife.bind(this, getView());

        // 上报问题相关
        if (YsCoreSDK.getInstance().isDebug() || SPUtil.getBoolean("KEY_DEBUG", false)) {
            //上传log日志
            ll_ylog_upload.setVisibility(View.VISIBLE);
            // Reached only in debug builds or when the stored KEY_DEBUG flag is true. Each debug
            // row gets a listener here, while the else branch hides the rows and attaches none.
            ll_ylog_upload.setOnClickListener(new PlatformMineFragment$1(this));

            bug_layout.setVisibility(View.VISIBLE);
            bug_layout.setOnClickListener(new PlatformMineFragment$2(this));

            ll_ylog.setVisibility(View.VISIBLE);
            ll_ylog.setOnClickListener(new PlatformMineFragment$3(this));
        } else {
            bug_layout.setVisibility(View.GONE);

            //隐藏log相关日志上报
            ll_ylog.setVisibility(View.GONE);
            ll_ylog_upload.setVisibility(View.GONE);

        }

        // 初始化ui
        String menuConfig = "[{\"icon\":\"&#xe60e;\",\"text\":\"卡密激活\",\"uri\":\"ezvizsaas://web?url=/h5/card\"}]";
        // Only this emptiness check uses menuConfig; the rows come from loadMenuItems, which
        // parses its own copy of the same JSON.
        if (!TextUtils.isEmpty(menuConfig)) {
            View menuItemView = null;
            TextView tvIcon = null;
            TextView tvTitle = null;
            LinearLayout llContainer = null;
            List<MineMenuBean> items = loadMenuItems();
            for (MineMenuBean item : items) {
                // Inflating with a null parent drops the item root's layout attributes, so addView
                // below applies the container's default params.
                menuItemView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_mine_menu, null);
                llContainer = (LinearLayout) menuItemView.findViewById(R.id.ll_container);
                tvIcon = (YsTextView) menuItemView.findViewById(R.id.tv_icon);
                tvTitle = (TextView) menuItemView.findViewById(R.id.tv_title);
                if (!TextUtils.isEmpty(item.icon)) {
                    // Html.fromHtml turns the icon's HTML character reference into the glyph that
                    // the YsTextView shows. An empty icon or text leaves the row's defaults.
                    tvIcon.setText(Html.fromHtml(item.icon));
                }
                if (!TextUtils.isEmpty(item.text)) {
                    tvTitle.setText(item.text);
                }
                // Each row's listener keeps its own bean, so a click opens that item's uri.
                llContainer.setOnClickListener(new PlatformMineFragment$4(this, item));
                mine_menu_layout.addView(menuItemView);
            }
        }
        // A custom logo URL replaces the header background, with the bundled image as placeholder
        // and on error; without a URL the layout default stays.
        if (!TextUtils.isEmpty(CustomUtil.getLogoUrl())) {
            Glide.with(this).load(CustomUtil.getLogoUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.img_mine_bg).error(R.drawable.img_mine_bg)).
                    into(mineBg);
        }
        String label = CustomUtil.getEditionLabel();
        // An empty edition label gives the default company title; otherwise the label follows the
        // fixed prefix.
        if (TextUtils.isEmpty(label)) {
            mTvMyCompany.setText("我的企业");
        } else {
            mTvMyCompany.setText("我的" + label);
        }
        if (TextUtils.equals("com.ys7.enterprise", "com.ys7.yzjapt")) {
            ll_video.setVisibility(View.VISIBLE);
            //视频监控入口
            ll_video.setOnClickListener(new PlatformMineFragment$5(this));
        }
        // Help is wired in every build, unlike the debug rows above.
        ll_help.setOnClickListener(new PlatformMineFragment$6(this));
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    public void checkAppProtocol() {
        UserApi.checkAppProtocol(new YsCallback<AppProtocolResponse>() {
            @Override
            public void onError(Throwable t) {
                // Errors leave the notice in whatever state it already had.
                super.onError(t);
            }

            @Override
            public void onNext(AppProtocolResponse body) {
                // The notice shows only for a successful, non-empty protocol list that is not just
                // the single entry with the fixed title. For example, a list holding only that
                // title hides it, that title plus any other shows it, and an empty list or failed
                // response hides it. The sole entry's updateTheme must be non-null for equals.
                if (body.succeed() && body.data != null && body.data.size() > 0) {
                    if (body.data.size() == 1 && body.data.get(0).updateTheme.equals("萤石隐私政策")) {
                        setNoticeVisible(false);
                    } else {
                        setNoticeVisible(true);
                    }
                } else {
                    setNoticeVisible(false);
                }
            }
        });
    }

    public void setNoticeVisible(boolean isVisible) {
        if (viewNotice != null) {
            viewNotice.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyUserInfoEvent event) {
        // Type 1 redraws name and avatar, type 2 only the avatar, and type 3 the placeholder. Type
        // 4 stores non-empty content via UserData.setPersonUrl before refreshing the menu. Any
        // other type is ignored.
        switch (event.type) {
            case 2:
                refreshHeadPortrait();
                break;
            case 1:
                refreshUserName();
                refreshHeadPortrait();
                break;
            case 3:
                refreshPlaceholder();
                break;
            case 4:
                if (!TextUtils.isEmpty(event.content)) {
                    UserData.setPersonUrl(event.content);
                }
                refreshMenu();
                break;
            default:
                break;
        }
    }

}
